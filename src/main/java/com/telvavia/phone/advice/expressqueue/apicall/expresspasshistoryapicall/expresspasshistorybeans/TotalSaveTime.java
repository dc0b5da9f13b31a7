/*
 * Gson model with the same three string keys as ReduceQueueTime, declared in a different order.
 * Gson matches by key name, so field order has no effect on parsing, and absent keys leave their
 * fields null.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expresspasshistoryapicall.expresspasshistorybeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalSaveTime {
    @SerializedName("TimeInMinStr")
    @Expose
    private String timeInMinStr;
    @SerializedName("TimeStr")
    @Expose
    private String timeStr;
    @SerializedName("Value")
    @Expose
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
