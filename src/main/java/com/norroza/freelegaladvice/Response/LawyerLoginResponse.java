/*
 * Holds a parsed JSON reply whose "success" key carries a single LawyerLoginResponseModel object,
 * not a list.
 */
package com.norroza.freelegaladvice.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norroza.freelegaladvice.Model.LawyerLoginResponseModel;

public class LawyerLoginResponse {

    /**
     * Remains null when the reply has no "success" key.
     */
    @SerializedName("success")
    @Expose
    private LawyerLoginResponseModel success;

    public LawyerLoginResponseModel getSuccess() {
        return success;
    }

    public void setSuccess(LawyerLoginResponseModel success) {
        this.success = success;
    }

}
