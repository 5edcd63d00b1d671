/*
 * Holds a parsed JSON reply whose "success" key carries a list of Top5LawyerListViewModel entries.
 */
package com.norroza.freelegaladvice.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norroza.freelegaladvice.Model.Top5LawyerListViewModel;

import java.util.List;

public class Top5LawyerListViewResponse {

    /**
     * Stays null when the reply lacks a "success" key, so callers should check before reading it.
     */
    @SerializedName("success")
    @Expose
    private List<Top5LawyerListViewModel> success = null;

    public List<Top5LawyerListViewModel> getSuccess() {
        return success;
    }

    public void setSuccess(List<Top5LawyerListViewModel> success) {
        this.success = success;
    }

}
