/*
 * Top-level Gson bean for the horoscope summary reply: Data holds the HoroscopeData wrapper and
 * Status is kept as raw text. Message is typed Object, so Gson yields a String, Boolean, Double,
 * List or Map depending on the JSON value, or null.
 */
package com.telvavia.phone.advice.apicall.dailyhoroscopesummary.beandatahoroscopesummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HoroscopeSummaryResponse {

    @SerializedName("Data")
    @Expose
    private HoroscopeData data;
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public HoroscopeData getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(HoroscopeData data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
