/*
 * Nested duration object inside ActiveChatSessionData, which Gson reads from the Value, TimeStr
 * and TimeInMinStr keys. All three are kept as strings, so a caller needing a number must parse
 * Value itself, and an absent key leaves its field null.
 */
package com.telvavia.phone.advice.apicall.activechatsession.activechatsessionbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatDuration
{
    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("TimeStr")
    @Expose
    private String timeStr;
    @SerializedName("TimeInMinStr")
    @Expose
    private String timeInMinStr;

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr)
    {
        this.timeStr = timeStr;
    }

    public String getTimeInMinStr() {
        return timeInMinStr;
    }

    public void setTimeInMinStr(String timeInMinStr)
    {
        this.timeInMinStr = timeInMinStr;
    }

}
