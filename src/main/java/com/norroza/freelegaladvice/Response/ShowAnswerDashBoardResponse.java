/*
 * Holds a parsed JSON reply whose "success" key carries a list of ProfileAnswerResponseModel
 * entries, the same shape as ProfileAnswerResponse.
 */
package com.norroza.freelegaladvice.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norroza.freelegaladvice.Model.ProfileAnswerResponseModel;

import java.util.List;

public class ShowAnswerDashBoardResponse {

    /**
     * Stays null when the reply lacks a "success" key.
     */
    @SerializedName("success")
    @Expose
    private List<ProfileAnswerResponseModel> success = null;

    public List<ProfileAnswerResponseModel> getSuccess() {
        return success;
    }

    public void setSuccess(List<ProfileAnswerResponseModel> success) {
        this.success = success;
    }

}
