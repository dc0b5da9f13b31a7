/*
 * Gson-mapped wait time holding a raw value and two display strings, one of them in minutes. None
 * is derived from another; all three come straight from the reply.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WaitTime {

    @SerializedName("TimeInMinStr")
    @Expose
    private String timeInMinStr;
    @SerializedName("TimeStr")
    @Expose
    private String timeStr;
    /**
     * Null when the reply omits Value; it is text, not a number.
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
