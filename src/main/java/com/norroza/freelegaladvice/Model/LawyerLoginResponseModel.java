/*
 * Holds a lawyer's name, mobile, email and address from the matching JSON keys. After a lawyer
 * login, MainActivity copies each of them into LawyerPreference.
 */
package com.norroza.freelegaladvice.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the lawyer returned by LawyerLog.
 */
public class LawyerLoginResponseModel {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The address takes the place that city holds in the client model.
     */
    @SerializedName("address")
    @Expose
    private String address;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

}
