/*
 * Gson model of one country entry with its CountryId, Name and PhoneCode keys, all kept as strings
 * and read through getters only; any key the answer lacks reads as null.
 */
package com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryList {

    @SerializedName("CountryId")
    @Expose
    private String countryId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("PhoneCode")
    @Expose
    private String phoneCode;

    public String getCountryId() {
        return countryId;
    }

    public String getName() {
        return name;
    }

    public String getPhoneCode() {
        return phoneCode;
    }
}
