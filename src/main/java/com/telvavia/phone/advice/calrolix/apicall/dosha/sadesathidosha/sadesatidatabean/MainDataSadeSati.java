/*
 * Gson model for the Sade Sati response envelope, mapping the JSON keys Data, Message and Status
 * onto the fields below.
 */
package com.telvavia.phone.advice.calrolix.apicall.dosha.sadesathidosha.sadesatidatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataSadeSati {
    @SerializedName("Data")
    @Expose
    private SadesatiDataBean data;
    /**
     * Declared as Object, so Gson stores whatever JSON value is sent, such as a string, a map or
     * null.
     */
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public SadesatiDataBean getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(SadesatiDataBean data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
