/*
 * Gson envelope for the birth-details reply, mapping the JSON keys Data, Message and Status to
 * fields. Data holds a BaseCalrolixUserBirthDetailsResponse. Message is an untyped Object, so its
 * runtime class depends on the JSON received. Any missing key leaves its field null.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlibirthdetails.beandatakundlibirthdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataBirthDetail {

    @SerializedName("Data")
    @Expose
    private BaseCalrolixUserBirthDetailsResponse data;
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public BaseCalrolixUserBirthDetailsResponse getData() {
        return data;
    }

    public void setData(BaseCalrolixUserBirthDetailsResponse data) {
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
