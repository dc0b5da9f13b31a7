/*
 * Gson model of a state or province carrying only its Name key; getName returns null if that key
 * is missing.
 */
package com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateProvince {

    @SerializedName("Name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
