/*
 * Gson bean for a response envelope with "Status", "Data" and "Message" keys. Data is read as a
 * flat string-to-string map rather than a nested object. Message is typed Object, so Gson can hold
 * whatever JSON shape arrives there.
 */
package com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class MainDatAstroDetail {
    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Data")
    @Expose
    private Map<String,String> data;

    @SerializedName("Message")
    @Expose
    private Object message;

    public Map<String, String> getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
