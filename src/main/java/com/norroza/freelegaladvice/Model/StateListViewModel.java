/*
 * Holds one state entry that Gson maps from JSON, storing both a positional and a named copy of
 * the id and of the state.
 */
package com.norroza.freelegaladvice.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateListViewModel {

    @SerializedName("0")
    @Expose
    private String _0;
    /**
     * JSON key matching is case-sensitive, so this field fills only from "Id". The lawyer models
     * use "id", and that key would leave this field null.
     */
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("1")
    @Expose
    private String _1;
    @SerializedName("state")
    @Expose
    private String state;

    public String get0() {
        return _0;
    }

    public void set0(String _0) {
        this._0 = _0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String get1() {
        return _1;
    }

    public void set1(String _1) {
        this._1 = _1;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
