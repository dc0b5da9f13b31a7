/*
 * Gson model for a time given as three strings under the keys TimeInMinStr, TimeStr and Value. No
 * conversion between them happens here, so callers pick the form they show or parse. The fields
 * start with capitals, while the accessors use standard names.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.homelivestreamastrologerapi.homelivestreambean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveStreamTime {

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
