/*
 * Holds one JSON object whose values arrive under numeric keys "0" to "7" and under the named keys
 * sno, issue, city, subject, question, mobile, date and created. Gson matches fields by the
 * @SerializedName strings, leaves absent keys null and reads JSON numbers as text; the accessors
 * only read and write the fields.
 */
package com.norroza.freelegaladvice.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashBoardResponseModel {


    @SerializedName("0")
    @Expose
    private String _0;
    /**
     * sno is a String, as is sendDash's sno parameter, so the value can be passed on without
     * conversion. A JSON number here such as 17 is stored as "17".
     */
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
    @SerializedName("6")
    @Expose
    private String _6;
    /**
     * date and created are plain Strings that Gson does not parse into any date type. Ordering
     * rows by them therefore compares characters unless the caller parses the text first.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("7")
    @Expose
    private String _7;
    @SerializedName("created")
    @Expose
    private String created;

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

    public String get6() {
        return _6;
    }

    public void set6(String _6) {
        this._6 = _6;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String get7() {
        return _7;
    }

    public void set7(String _7) {
        this._7 = _7;
    }

    /**
     * As with every getter here, a key the reply lacks makes this return null, so text shown from
     * it needs a null check.
     */
    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

}
