/*
 * Holds a question, its answer and a date as raw strings from the matching JSON keys; an absent
 * key leaves null.
 */
package com.norroza.freelegaladvice.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one answered question from showProfileAnswer and showAnswer.
 */
public class ProfileAnswerResponseModel {

    @SerializedName("query")
    @Expose
    private String query;
    @SerializedName("answer")
    @Expose
    private String answer;
    /**
     * The date stays a string, so the server's format is shown unchanged.
     */
    @SerializedName("date")
    @Expose
    private String date;

    public String getQuery() {
        return query;
    }

    public String getAnswer() {
        return answer;
    }

    public String getDate() {
        return date;
    }

}
