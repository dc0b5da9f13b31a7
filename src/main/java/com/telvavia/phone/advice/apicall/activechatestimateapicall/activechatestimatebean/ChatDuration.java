/*
 * Holds the duration part of an active-chat estimate with the same three string keys as
 * MaxDuration, decoded by Gson and exposed through plain getters and setters.
 */
package com.telvavia.phone.advice.apicall.activechatestimateapicall.activechatestimatebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatDuration {
    @SerializedName("TimeInMinStr")
    @Expose
    private String timeInMinStr;
    @SerializedName("TimeStr")
    @Expose
    private String timeStr;
    /**
     * Value is a String, so callers must parse it themselves before using it as a number.
     */
    @SerializedName("Value")
    @Expose
    private String value;

    /**
     * Gson calls this no-argument constructor, leaving every field null until a matching key is
     * read.
     */
    public ChatDuration() {
    }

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
