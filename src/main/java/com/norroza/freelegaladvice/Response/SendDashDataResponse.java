/*
 * Gson model binding the JSON key "success" to one string field, with a plain getter and setter
 * around it.
 */
package com.norroza.freelegaladvice.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendDashDataResponse {

    @SerializedName("success")
    @Expose
    private String success;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}
