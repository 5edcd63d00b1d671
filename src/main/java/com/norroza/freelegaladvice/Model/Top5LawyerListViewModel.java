/*
 * Holds one lawyer entry that Gson builds from JSON, with fifteen pairs of fields that each store
 * a positional key ("0" to "14") and a named key side by side. Fields for the first thirteen pairs
 * are Strings. The last two pairs are typed Object, so their runtime class depends on what the
 * JSON holds. Getters and setters only read or write a single field, and a field whose key is
 * missing stays null.
 */
package com.norroza.freelegaladvice.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Top5LawyerListViewModel {

    /**
     * Pairs line up in declaration order: "0" with "s_no", "1" with "id", up to "14" with
     * "language". Setting one member of a pair never updates the other.
     */
    @SerializedName("0")
    @Expose
    private String _0;
    /**
     * The key here is "s_no", while TopLawyerListViewModel reads "sno". JSON shaped for one class
     * leaves this field null in the other. The accessors are named getSNo and setSNo.
     */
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
     * The key starts with a capital letter, so a lowercase "name" in the JSON would not fill this
     * field.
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
    /**
     * "Enterfield", "Enterlocation", "Address", "Court", "Exprience", "Rateing" and "Profile" are
     * matched exactly as spelled here, including case. Renaming a key string breaks the mapping
     * without any error.
     */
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
    @SerializedName("Exprience")
    @Expose
    private String exprience;
    @SerializedName("11")
    @Expose
    private String _11;
    /**
     * Gson's String adapter also accepts JSON numbers and booleans, so a rating sent as 4.5 is
     * stored as the text "4.5". A JSON object or array at this key makes parsing fail.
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
    /**
     * Because this field is typed Object, Gson's default handling picks the runtime type from the
     * JSON value: a string stays a String, a number becomes a Double (12 becomes 12.0), an object
     * becomes a map, an array becomes a list, and null or a missing key gives null. Callers need
     * an instanceof check before casting.
     */
    @SerializedName("13")
    @Expose
    private Object _13;
    /**
     * This field follows the same Object rules as _13. TopLawyerListViewModel stores its
     * enrollment value as a String under the key "enrollment" instead.
     */
    @SerializedName("enrollment_no")
    @Expose
    private Object enrollmentNo;
    @SerializedName("14")
    @Expose
    private Object _14;
    /**
     * This field is also an Object, so a JSON list of languages arrives as a List and a single
     * value arrives as a String.
     */
    @SerializedName("language")
    @Expose
    private Object language;

    /**
     * Getters return the stored reference unchanged.
     */
    public String get0() {
        return _0;
    }

    public void set0(String _0) {
        this._0 = _0;
    }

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

    /**
     * Object getters return the same instance Gson created. If that instance is a map or list,
     * changing it through the returned reference changes this object's state.
     */
    public Object get13() {
        return _13;
    }

    public void set13(Object _13) {
        this._13 = _13;
    }

    public Object getEnrollmentNo() {
        return enrollmentNo;
    }

    public void setEnrollmentNo(Object enrollmentNo) {
        this.enrollmentNo = enrollmentNo;
    }

    public Object get14() {
        return _14;
    }

    public void set14(Object _14) {
        this._14 = _14;
    }

    public Object getLanguage() {
        return language;
    }

    public void setLanguage(Object language) {
        this.language = language;
    }
}
