/*
 * Holds a parsed JSON reply whose "success" key carries a list of MyQuestionResponseModel entries.
 */
package com.norroza.freelegaladvice.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norroza.freelegaladvice.Model.MyQuestionResponseModel;

import java.util.List;

public class MyQuestionResponse {

    /**
     * Stays null when the reply lacks a "success" key, so callers should check before reading it.
     */
    @SerializedName("success")
    @Expose
    private List<MyQuestionResponseModel> success = null;

    public List<MyQuestionResponseModel> getSuccess() {
        return success;
    }

    public void setSuccess(List<MyQuestionResponseModel> success) {
        this.success = success;
    }

}
