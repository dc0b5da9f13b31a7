/*
 * Holds a duration that Gson decodes from a nested JSON object with three string keys, read back
 * through plain getters and setters.
 */
package com.telvavia.phone.advice.apicall.acceptorrejectchatapi.acceptorrejectbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaxDuration {

    @SerializedName("TimeInMinStr")
    @Expose
    private String timeInMinStr;
    @SerializedName("TimeStr")
    @Expose
    private String timeStr;
    /**
     * Value is kept as a String, not a number, so any arithmetic on it needs the caller to parse
     * it and handle a format error.
     */
    @SerializedName("Value")
    @Expose
    private String value;

    public String getTimeInMinStr() {
        return timeInMinStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getValue() {
        return value;
    }

    public void setTimeInMinStr(String timeInMinStr) {
        this.timeInMinStr = timeInMinStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
