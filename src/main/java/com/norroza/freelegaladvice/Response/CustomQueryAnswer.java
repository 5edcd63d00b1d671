/*
 * Holds a parsed JSON reply whose "success" key carries a list of CustomQueryAnswerModel entries.
 */
package com.norroza.freelegaladvice.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norroza.freelegaladvice.Model.CustomQueryAnswerModel;

import java.util.List;

public class CustomQueryAnswer {

    /**
     * Stays null when the reply lacks a "success" key, so callers should check before reading it.
     */
    @SerializedName("success")
    @Expose
    private List<CustomQueryAnswerModel> success = null;

    public List<CustomQueryAnswerModel> getSuccess() {
        return success;
    }

    public void setSuccess(List<CustomQueryAnswerModel> success) {
        this.success = success;
    }

}
