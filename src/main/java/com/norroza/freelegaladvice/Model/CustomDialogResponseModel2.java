/*
 * Holds one JSON reply object for Gson, with one String field per key and a plain getter and
 * setter for each; none of them validate or transform the value. Gson finds each field by its
 * @SerializedName key, never by the Java name or declaration position, so renaming a field or
 * reordering the declarations is harmless, while changing a key string breaks the mapping. Any key
 * absent from the reply stays null, so callers that show these values must allow for null.
 */
package com.norroza.freelegaladvice.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the sendResQUE and sendResponse replies. Like the other models, every column
 * appears under a numeric key and a named key. "text" has no numeric twin.
 */
public class CustomDialogResponseModel2 {

    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("0")
    @Expose
    private String _0;
    @SerializedName("s_no")
    @Expose
    private String sNo;
    @SerializedName("1")
    @Expose
    private String _1;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("2")
    @Expose
    private String _2;
    /**
     * Key matching is case-sensitive: this field reads only "Name", so a reply that sends "name"
     * leaves it null.
     */
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("3")
    @Expose
    private String _3;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("4")
    @Expose
    private String _4;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("5")
    @Expose
    private String _5;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("6")
    @Expose
    private String _6;
    @SerializedName("Enterfield")
    @Expose
    private String enterfield;
    @SerializedName("7")
    @Expose
    private String _7;
    @SerializedName("Enterlocation")
    @Expose
    private String enterlocation;
    @SerializedName("8")
    @Expose
    private String _8;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("9")
    @Expose
    private String _9;
    @SerializedName("Court")
    @Expose
    private String court;
    @SerializedName("10")
    @Expose
    private String _10;
    /**
     * The annotation strings "Exprience" and "Rateing" must stay exactly as written to match the
     * reply. Editing them leaves these fields null, and no compile error would show it.
     */
    @SerializedName("Exprience")
    @Expose
    private String exprience;
    @SerializedName("11")
    @Expose
    private String _11;
    /**
     * If the reply sends this value as a JSON number, Gson stores it as text, so 4.5 becomes
     * "4.5". Turning it into a number is left to the caller, which must handle null or non-numeric
     * text.
     */
    @SerializedName("Rateing")
    @Expose
    private String rateing;
    @SerializedName("12")
    @Expose
    private String _12;
    @SerializedName("Profile")
    @Expose
    private String profile;
    @SerializedName("13")
    @Expose
    private String _13;
    /**
     * Numeric keys rise by one from "0" to "14", and each is read apart from the named key next to
     * it. For example, if the reply sends "13" but not "enrollment_no", get13() returns a value
     * while getEnrollmentNo() returns null.
     */
    @SerializedName("enrollment_no")
    @Expose
    private String enrollmentNo;
    @SerializedName("14")
    @Expose
    private String _14;
    @SerializedName("language")
    @Expose
    private String language;

    /**
     * Like every getter here, it returns the stored String as is, null included. Strings are
     * immutable, so handing out the reference lets no caller change this object.
     */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String get0() {
        return _0;
    }

    public void set0(String _0) {
        this._0 = _0;
    }

    /**
     * The getter for sNo is spelled getSNo, with a capital N. Mapping uses the annotation, so this
     * name affects only Java callers.
     */
    public String getSNo() {
        return sNo;
    }

    public void setSNo(String sNo) {
        this.sNo = sNo;
    }

    public String get1() {
        return _1;
    }

    public void set1(String _1) {
        this._1 = _1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String get2() {
        return _2;
    }

    public void set2(String _2) {
        this._2 = _2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String get3() {
        return _3;
    }

    public void set3(String _3) {
        this._3 = _3;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String get4() {
        return _4;
    }

    public void set4(String _4) {
        this._4 = _4;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String get5() {
        return _5;
    }

    public void set5(String _5) {
        this._5 = _5;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String get6() {
        return _6;
    }

    public void set6(String _6) {
        this._6 = _6;
    }

    public String getEnterfield() {
        return enterfield;
    }

    public void setEnterfield(String enterfield) {
        this.enterfield = enterfield;
    }

    public String get7() {
        return _7;
    }

    public void set7(String _7) {
        this._7 = _7;
    }

    public String getEnterlocation() {
        return enterlocation;
    }

    public void setEnterlocation(String enterlocation) {
        this.enterlocation = enterlocation;
    }

    public String get8() {
        return _8;
    }

    public void set8(String _8) {
        this._8 = _8;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String get9() {
        return _9;
    }

    public void set9(String _9) {
        this._9 = _9;
    }

    public String getCourt() {
        return court;
    }

    public void setCourt(String court) {
        this.court = court;
    }

    public String get10() {
        return _10;
    }

    public void set10(String _10) {
        this._10 = _10;
    }

    public String getExprience() {
        return exprience;
    }

    public void setExprience(String exprience) {
        this.exprience = exprience;
    }

    public String get11() {
        return _11;
    }

    public void set11(String _11) {
        this._11 = _11;
    }

    public String getRateing() {
        return rateing;
    }

    public void setRateing(String rateing) {
        this.rateing = rateing;
    }

    public String get12() {
        return _12;
    }

    public void set12(String _12) {
        this._12 = _12;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String get13() {
        return _13;
    }

    public void set13(String _13) {
        this._13 = _13;
    }

    public String getEnrollmentNo() {
        return enrollmentNo;
    }

    public void setEnrollmentNo(String enrollmentNo) {
        this.enrollmentNo = enrollmentNo;
    }

    public String get14() {
        return _14;
    }

    public void set14(String _14) {
        this._14 = _14;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Setters change only this object in memory; nothing in the class sends the change back to the
     * server or re-serialises it.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

}
