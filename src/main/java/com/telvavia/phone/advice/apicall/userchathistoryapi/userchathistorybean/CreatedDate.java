package com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistorybean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Date as the server sends it: the raw value and its shown date and time texts.
 */
public class CreatedDate {
    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("DateStr")
    @Expose
    private String dateStr;
    @SerializedName("TimeStr")
    @Expose
    private String timeStr;

    public String getValue() {
        return value;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getTimeStr() {
        return timeStr;
    }
}
