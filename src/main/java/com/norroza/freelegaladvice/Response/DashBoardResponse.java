/*
 * Holds a parsed JSON reply whose "success" key carries a list of DashBoardResponseModel entries.
 */
package com.norroza.freelegaladvice.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norroza.freelegaladvice.Model.DashBoardResponseModel;

import java.util.List;

public class DashBoardResponse {

    /**
     * Stays null when the reply lacks a "success" key, so callers should check before reading it.
     */
    @SerializedName("success")
    @Expose
    private List<DashBoardResponseModel> success = null;

    public List<DashBoardResponseModel> getSuccess() {
        return success;
    }

    public void setSuccess(List<DashBoardResponseModel> success) {
        this.success = success;
    }

}
