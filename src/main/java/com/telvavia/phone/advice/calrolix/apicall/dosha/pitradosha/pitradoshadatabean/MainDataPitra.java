/*
 * Gson model for the Pitra Dosha response envelope, mapping the JSON keys Data, Message and Status
 * onto the fields below.
 */
package com.telvavia.phone.advice.calrolix.apicall.dosha.pitradosha.pitradoshadatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataPitra {
    @SerializedName("Data")
    @Expose
    private PitraDoshaMainData data;
    /**
     * Typed Object, so Gson fills it with whatever JSON value arrives, for example a string, a
     * nested map or null.
     */
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public PitraDoshaMainData getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(PitraDoshaMainData data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
