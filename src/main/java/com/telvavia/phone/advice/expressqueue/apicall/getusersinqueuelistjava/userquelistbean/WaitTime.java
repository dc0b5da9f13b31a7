/*
 * Holds a wait time as three JSON strings, with Gson matching the keys TimeInMinStr, TimeStr and
 * Value. No constructor is declared, so Java supplies the no-argument one Gson can use.
 */
package com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WaitTime {
    @Expose
    @SerializedName("TimeInMinStr")
    private String timeInMinStr;
    @Expose
    @SerializedName("TimeStr")
    private String timeStr;
    /**
     * Value is a string here, so any numeric use requires the caller to parse it.
     */
    @Expose
    @SerializedName("Value")
    private String value;

    public String getTimeInMinStr() {
        return timeInMinStr;
    }

    public void setTimeInMinStr(String timeInMinStr) {
        this.timeInMinStr = timeInMinStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
