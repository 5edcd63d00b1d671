/*
 * Holds a parsed JSON reply whose "success" key carries a list of StateListViewModel entries.
 */
package com.norroza.freelegaladvice.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norroza.freelegaladvice.Model.StateListViewModel;

import java.util.List;

public class StateListViewResponse {

    /**
     * Stays null when the reply lacks a "success" key, so callers should check before iterating
     * over it.
     */
    @SerializedName("success")
    @Expose
    private List<StateListViewModel> success = null;

    public List<StateListViewModel> getSuccess() {
        return success;
    }

    public void setSuccess(List<StateListViewModel> success) {
        this.success = success;
    }

}
