/*
 * Gson model for a timezone payload. Four boxed fields map to the JSON keys date, status, timezone
 * and timezone_in_ms through @SerializedName, and each has a plain getter and setter. When a key
 * is absent from the JSON, Gson leaves its field null.
 */
package com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("timezone")
    @Expose
    private String timezone;
    @SerializedName("timezone_in_ms")
    @Expose
    private Integer timezoneInMs;

    public String getDate() {
        return date;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getTimezone() {
        return timezone;
    }

    public Integer getTimezoneInMs() {
        return timezoneInMs;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTimezoneInMs(Integer timezoneInMs) {
        this.timezoneInMs = timezoneInMs;
    }

}
