/*
 * Holds name, mobile, email and city read from the matching JSON keys. There are no setters, so a
 * key the server leaves out reads back as null.
 */
package com.norroza.freelegaladvice.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the client details returned by showCongrats.
 */
public class CongratsInfoResponseModel {

    /**
     * The field name matches its JSON key, as for each field here.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("city")
    @Expose
    private String city;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getCity() {
        return city;
    }

}
