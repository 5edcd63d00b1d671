/*
 * Holds a parsed JSON reply whose "success" key carries a list of TopLawyerListViewModel entries.
 */
package com.norroza.freelegaladvice.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norroza.freelegaladvice.Model.TopLawyerListViewModel;

import java.util.List;

public class TopLawyerListViewResponse {

    /**
     * Stays null when the reply lacks a "success" key, so callers should check before reading it.
     */
    @SerializedName("success")
    @Expose
    private List<TopLawyerListViewModel> success = null;

    public List<TopLawyerListViewModel> getSuccess() {
        return success;
    }

    public void setSuccess(List<TopLawyerListViewModel> success) {
        this.success = success;
    }

}
