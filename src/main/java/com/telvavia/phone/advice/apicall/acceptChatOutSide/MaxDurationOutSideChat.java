/*
 * Holds the MaxDuration object nested in AcceptChatOutSideData, binding three JSON keys to String
 * fields through @SerializedName.
 */
package com.telvavia.phone.advice.apicall.acceptChatOutSide;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaxDurationOutSideChat {

    @SerializedName("TimeInMinStr")
    @Expose
    private String timeInMinStr;
    @SerializedName("TimeStr")
    @Expose
    private String timeStr;
    /**
     * All three fields are Strings, so Gson accepts a JSON number here as its text, and any
     * arithmetic on these values needs parsing first.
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
