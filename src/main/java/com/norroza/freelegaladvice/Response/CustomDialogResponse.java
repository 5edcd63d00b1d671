/*
 * Holds a parsed JSON reply whose "success" key carries a list of CustomDialogResponseModel2
 * entries, the same shape as CustomDialogResponse2.
 */
package com.norroza.freelegaladvice.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norroza.freelegaladvice.Model.CustomDialogResponseModel2;

import java.util.List;

public class CustomDialogResponse {

    /**
     * Stays null when the reply lacks a "success" key.
     */
    @SerializedName("success")
    @Expose
    private List<CustomDialogResponseModel2> success = null;

    public List<CustomDialogResponseModel2> getSuccess() {
        return success;
    }

    public void setSuccess(List<CustomDialogResponseModel2> success) {
        this.success = success;
    }

}
