/*
 * Holds seven strings, each filled from the JSON key of the same name. No setters exist, so the
 * values come only from deserialization, and any key missing from a row leaves its getter
 * returning null.
 */
package com.norroza.freelegaladvice.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one lawyer profile row from lawyerRes.
 */
public class ClientProfileResponseModel {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The enrollment is kept as a string, so the server's value passes through without parsing.
     */
    @SerializedName("enrollment")
    @Expose
    private String enrollment;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("field")
    @Expose
    private String field;
    /**
     * Like the other fields, court has no default, so it is null when the key is absent.
     */
    @SerializedName("court")
    @Expose
    private String court;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getEnrollment() {
        return enrollment;
    }

    public String getLanguage() {
        return language;
    }

    public String getText() {
        return text;
    }

    public String getField() {
        return field;
    }

    public String getCourt() {
        return court;
    }

}
