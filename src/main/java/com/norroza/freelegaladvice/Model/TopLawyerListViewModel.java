/*
 * Holds one lawyer entry that Gson builds from JSON, with nineteen pairs of String fields. Each
 * pair stores a positional key ("0" to "18") and a named key next to each other. Every accessor
 * reads or writes one field, so the two copies in a pair are independent, and any key absent from
 * the JSON leaves its field null. Unlike Top5LawyerListViewModel, every field here is a String.
 */
package com.norroza.freelegaladvice.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopLawyerListViewModel {

    /**
     * Pairs follow declaration order: "0" with "sno", "1" with "id", "2" with "name", and so on up
     * to "18" with "Rating".
     */
    @SerializedName("0")
    @Expose
    private String _0;
    /**
     * This class uses the key "sno" and Top5LawyerListViewModel uses "s_no". Parsing one response
     * shape into the other class leaves this field null.
     */
    @SerializedName("sno")
    @Expose
    private String sno;
    @SerializedName("1")
    @Expose
    private String _1;
    /**
     * The key is lowercase "id", which differs from the "Id" key that StateListViewModel expects.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("2")
    @Expose
    private String _2;
    /**
     * The key is lowercase "name", while Top5LawyerListViewModel reads "Name". Matching is
     * case-sensitive.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("3")
    @Expose
    private String _3;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("4")
    @Expose
    private String _4;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("5")
    @Expose
    private String _5;
    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("6")
    @Expose
    private String _6;
    @SerializedName("field")
    @Expose
    private String field;
    @SerializedName("7")
    @Expose
    private String _7;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("8")
    @Expose
    private String _8;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("9")
    @Expose
    private String _9;
    @SerializedName("court")
    @Expose
    private String court;
    @SerializedName("10")
    @Expose
    private String _10;
    /**
     * This field keeps whatever text or number arrives and does no parsing. A JSON value of 2010
     * is stored as "2010".
     */
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("11")
    @Expose
    private String _11;
    /**
     * Because this field is typed String, Gson accepts a JSON string, number or boolean here. An
     * object or array at this key throws JsonSyntaxException during parsing, whereas the
     * Object-typed enrollmentNo in Top5LawyerListViewModel would accept it.
     */
    @SerializedName("enrollment")
    @Expose
    private String enrollment;
    @SerializedName("12")
    @Expose
    private String _12;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("13")
    @Expose
    private String _13;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("14")
    @Expose
    private String _14;
    /**
     * The date is stored as raw text with no date parsing, so any format check or conversion has
     * to happen in the caller.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("15")
    @Expose
    private String _15;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("16")
    @Expose
    private String _16;
    /**
     * This value is held as a plain String. If the object is serialized with Gson, it is written
     * back out under both "16" and "password".
     */
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("17")
    @Expose
    private String _17;
    /**
     * The keys "Experience" and "Rating" start with a capital letter, unlike most keys in this
     * class. A lowercase key in the JSON would leave these fields null.
     */
    @SerializedName("Experience")
    @Expose
    private String experience;
    @SerializedName("18")
    @Expose
    private String _18;
    @SerializedName("Rating")
    @Expose
    private String rating;

    /**
     * Accessors only read or write their own field. For example, set0("7") leaves getSno()
     * returning its old value.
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String get4() {
        return _4;
    }

    public void set4(String _4) {
        this._4 = _4;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String get5() {
        return _5;
    }

    public void set5(String _5) {
        this._5 = _5;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String get6() {
        return _6;
    }

    public void set6(String _6) {
        this._6 = _6;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String get7() {
        return _7;
    }

    public void set7(String _7) {
        this._7 = _7;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String get11() {
        return _11;
    }

    public void set11(String _11) {
        this._11 = _11;
    }

    public String getEnrollment() {
        return enrollment;
    }

    public void setEnrollment(String enrollment) {
        this.enrollment = enrollment;
    }

    public String get12() {
        return _12;
    }

    public void set12(String _12) {
        this._12 = _12;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String get13() {
        return _13;
    }

    public void set13(String _13) {
        this._13 = _13;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String get14() {
        return _14;
    }

    public void set14(String _14) {
        this._14 = _14;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String get15() {
        return _15;
    }

    public void set15(String _15) {
        this._15 = _15;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String get16() {
        return _16;
    }

    public void set16(String _16) {
        this._16 = _16;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String get17() {
        return _17;
    }

    public void set17(String _17) {
        this._17 = _17;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    /**
     * get18 and getRating read separate fields. After parsing they usually match, but after a
     * setter call on only one of them they may differ.
     */
    public String get18() {
        return _18;
    }

    public void set18(String _18) {
        this._18 = _18;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}
