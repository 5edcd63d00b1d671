/*
 * Holds the name and image strings read from the JSON keys of the same names; nothing sets them
 * but deserialization, so an absent key leaves its getter returning null.
 */
package com.norroza.freelegaladvice.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one legal issue from getIssueData.
 */
public class ClientListViewModel {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

}
