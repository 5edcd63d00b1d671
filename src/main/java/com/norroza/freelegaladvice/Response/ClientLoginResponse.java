/*
 * Holds a parsed JSON reply whose "success" key carries a single ClientLoginResponseModel object,
 * not a list.
 */
package com.norroza.freelegaladvice.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norroza.freelegaladvice.Model.ClientLoginResponseModel;

public class ClientLoginResponse {

    /**
     * Remains null when the reply has no "success" key.
     */
    @SerializedName("success")
    @Expose
    private ClientLoginResponseModel success;

    public ClientLoginResponseModel getSuccess() {
        return success;
    }

    public void setSuccess(ClientLoginResponseModel success) {
        this.success = success;
    }

}
