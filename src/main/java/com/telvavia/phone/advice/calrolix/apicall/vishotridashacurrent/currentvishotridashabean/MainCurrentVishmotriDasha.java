/*
 * Top-level Gson model of the current dasha response. Status is plain text, Data carries the
 * nested period levels, and Message is typed Object, so Gson fills it with whatever JSON value
 * arrives: a string, map, list, number or null.
 */
package com.telvavia.phone.advice.calrolix.apicall.vishotridashacurrent.currentvishotridashabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainCurrentVishmotriDasha {

    @SerializedName("Data")
    @Expose
    private CurrentVishotriDashaMainData data;
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public CurrentVishotriDashaMainData getData() {
        return data;
    }

    public void setData(CurrentVishotriDashaMainData data) {
        this.data = data;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
