/*
 * Holds a parsed JSON reply whose "success" key carries a list of ClientListViewModel entries.
 */
package com.norroza.freelegaladvice.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norroza.freelegaladvice.Model.ClientListViewModel;

import java.util.List;

public class ClientListViewResponse {

    /**
     * Stays null when the reply lacks a "success" key, so check before iterating over it.
     */
    @SerializedName("success")
    @Expose
    private List<ClientListViewModel> success = null;

    public List<ClientListViewModel> getSuccess() {
        return success;
    }

    public void setSuccess(List<ClientListViewModel> success) {
        this.success = success;
    }

}
