/*
 * Holds a parsed JSON reply whose "success" key carries a list of CityListViewModel entries.
 */
package com.norroza.freelegaladvice.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norroza.freelegaladvice.Model.CityListViewModel;

import java.util.List;

public class CityListViewResponse {

    /**
     * Stays null when the reply has no "success" key, so check before iterating.
     */
    @SerializedName("success")
    @Expose
    private List<CityListViewModel> success = null;

    public List<CityListViewModel> getSuccess() {
        return success;
    }

    public void setSuccess(List<CityListViewModel> success) {
        this.success = success;
    }

}
