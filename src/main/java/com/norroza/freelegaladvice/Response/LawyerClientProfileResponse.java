/*
 * Holds a parsed JSON reply whose "success" key carries a list of LawyerClientProfileResponseModel
 * entries.
 */
package com.norroza.freelegaladvice.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norroza.freelegaladvice.Model.LawyerClientProfileResponseModel;

import java.util.List;

public class LawyerClientProfileResponse {

    /**
     * Stays null when the reply lacks a "success" key, so callers should check before iterating
     * over the list.
     */
    @SerializedName("success")
    @Expose
    private List<LawyerClientProfileResponseModel> success = null;

    public List<LawyerClientProfileResponseModel> getSuccess() {
        return success;
    }

    public void setSuccess(List<LawyerClientProfileResponseModel> success) {
        this.success = success;
    }

}
