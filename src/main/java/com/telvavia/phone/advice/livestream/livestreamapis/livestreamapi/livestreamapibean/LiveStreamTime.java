/*
 * Holds one time value as three strings from the TimeInMinStr, TimeStr and Value keys, with no
 * parsing and no check that they agree. LiveStreamAstrologerBean uses it for FromTime and ToTime.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveStreamTime implements Serializable {

    @SerializedName("TimeInMinStr")
    @Expose
    private String TimeInMinStr;
    @SerializedName("TimeStr")
    @Expose
    private String TimeStr;
    @SerializedName("Value")
    @Expose
    private String Value;

    public String getTimeInMinStr() {
        return TimeInMinStr;
    }

    /**
     * The field names start with a capital letter, so the lower-case parameter does not shadow
     * them and the setters assign without this.
     */
    public void setTimeInMinStr(String timeInMinStr) {
        TimeInMinStr = timeInMinStr;
    }

    public String getTimeStr() {
        return TimeStr;
    }

    public void setTimeStr(String timeStr) {
        TimeStr = timeStr;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
