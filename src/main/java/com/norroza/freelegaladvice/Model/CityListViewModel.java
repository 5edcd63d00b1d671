/*
 * Gson maps a JSON object onto these fields by their @SerializedName keys, leaves any missing key
 * null, and the accessors only read and write the fields. Keys come in pairs, a numeric key "0" to
 * "3" before each named one, and the two halves of a pair are read independently with no check
 * that they agree.
 */
package com.norroza.freelegaladvice.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityListViewModel {

    @SerializedName("0")
    @Expose
    private String _0;
    @SerializedName("sno")
    @Expose
    private String sno;
    @SerializedName("1")
    @Expose
    private String _1;
    /**
     * Gson's String adapter also accepts a JSON number, so a city_id sent as 42 arrives here as
     * the text "42". An object or array under this key makes parsing throw.
     */
    @SerializedName("city_id")
    @Expose
    private String cityId;
    @SerializedName("2")
    @Expose
    private String _2;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("3")
    @Expose
    private String _3;
    @SerializedName("city_state")
    @Expose
    private String cityState;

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

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String get2() {
        return _2;
    }

    public void set2(String _2) {
        this._2 = _2;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String get3() {
        return _3;
    }

    public void set3(String _3) {
        this._3 = _3;
    }

    public String getCityState() {
        return cityState;
    }

    public void setCityState(String cityState) {
        this.cityState = cityState;
    }

}
