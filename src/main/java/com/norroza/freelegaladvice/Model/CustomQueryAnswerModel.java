/*
 * Holds four strings from one answer's JSON object. Only advocate_name maps to a field named
 * differently, and the other keys match their field names.
 */
package com.norroza.freelegaladvice.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one lawyer answer from showLawyerAnswer.
 */
public class CustomQueryAnswerModel {

    /**
     * The snake_case key maps onto this camelCase field.
     */
    @SerializedName("advocate_name")
    @Expose
    private String advocateName;
    @SerializedName("answer")
    @Expose
    private String answer;
    /**
     * The date is kept as the raw string, with no date parsing.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public String getAdvocateName() {
        return advocateName;
    }

    public String getAnswer() {
        return answer;
    }

    public String getDate() {
        return date;
    }

    public String getMobile() {
        return mobile;
    }

}
