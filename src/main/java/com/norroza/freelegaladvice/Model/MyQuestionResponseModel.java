/*
 * Holds one question record that Gson builds from JSON, with one getter and one setter per field
 * and no other logic. Each value can arrive twice, under a positional key ("0" to "5") and under a
 * named key, and each copy has its own field. A field whose key is absent from the JSON stays
 * null.
 */
package com.norroza.freelegaladvice.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyQuestionResponseModel {

    /**
     * Positional keys pair with named keys in order: "0" sits beside "sno", "1" beside "issue",
     * and so on up to "5" beside "mobile". Nothing here checks that the two copies in a pair
     * agree.
     */
    @SerializedName("0")
    @Expose
    private String _0;
    @SerializedName("sno")
    @Expose
    private String sno;
    @SerializedName("1")
    @Expose
    private String _1;
    @SerializedName("issue")
    @Expose
    private String issue;
    @SerializedName("2")
    @Expose
    private String _2;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("3")
    @Expose
    private String _3;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("4")
    @Expose
    private String _4;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("5")
    @Expose
    private String _5;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * Each accessor reads or writes exactly one field. set0 leaves sno unchanged and setSno leaves
     * _0 unchanged, so editing one copy and then serializing writes both keys with different
     * values.
     */
    public String get0() {
        return _0;
    }

    public void set0(String _0) {
        this._0 = _0;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String get1() {
        return _1;
    }

    public void set1(String _1) {
        this._1 = _1;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String get2() {
        return _2;
    }

    public void set2(String _2) {
        this._2 = _2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String get3() {
        return _3;
    }

    public void set3(String _3) {
        this._3 = _3;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String get4() {
        return _4;
    }

    public void set4(String _4) {
        this._4 = _4;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String get5() {
        return _5;
    }

    public void set5(String _5) {
        this._5 = _5;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
