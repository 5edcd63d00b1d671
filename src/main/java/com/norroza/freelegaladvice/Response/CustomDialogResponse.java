package com.norroza.freelegaladvice.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norroza.freelegaladvice.Model.CustomDialogResponseModel;

import java.util.List;

public class CustomDialogResponse {

    @SerializedName("success")
    @Expose
    private List<CustomDialogResponseModel> success = null;

    public List<CustomDialogResponseModel> getSuccess() {
        return success;
    }

    public void setSuccess(List<CustomDialogResponseModel> success) {
        this.success = success;
    }

}
