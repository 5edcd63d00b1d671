/*
 * Holds a parsed JSON reply whose "success" key carries a list of CongratsInfoResponseModel
 * entries.
 */
package com.norroza.freelegaladvice.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norroza.freelegaladvice.Model.CongratsInfoResponseModel;

import java.util.List;

public class CongratsInfoResponse {

    /**
     * Stays null when the reply lacks a "success" key, so callers should check before reading it.
     */
    @SerializedName("success")
    @Expose
    private List<CongratsInfoResponseModel> success = null;

    public List<CongratsInfoResponseModel> getSuccess() {
        return success;
    }

    public void setSuccess(List<CongratsInfoResponseModel> success) {
        this.success = success;
    }

}
