/*
 * Holds a parsed JSON reply whose "success" key carries a list of ClientProfileResponseModel
 * entries.
 */
package com.norroza.freelegaladvice.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norroza.freelegaladvice.Model.ClientProfileResponseModel;

import java.util.List;

public class ClientProfileResponse {

    /**
     * Stays null when the reply lacks a "success" key, so callers should check before reading it.
     */
    @SerializedName("success")
    @Expose
    private List<ClientProfileResponseModel> success = null;

    public List<ClientProfileResponseModel> getSuccess() {
        return success;
    }

    public void setSuccess(List<ClientProfileResponseModel> success) {
        this.success = success;
    }

}
