package com.telvavia.phone.advice.apicall.appsettings.appsettingbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One name/value pair of the app settings, such as LocationIQKey, GoogleApiKey or IsFireBaseOtp.
 */
public class KeyDetail {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Value")
    @Expose
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
