/*
 * Gson envelope for a biorhythm reply, mapping the capitalised JSON keys Data, Message and Status
 * to lower-case fields. Message is typed Object, so Gson keeps whatever JSON shape arrives
 * (string, number, map, list or null) and the caller must inspect its runtime class.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlibiorhythmstatus.beandatakundlibiorhythm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataBiorhythms {

    @SerializedName("Data")
    @Expose
    private BaseBiorhythmStatusResponseModel data;
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public BaseBiorhythmStatusResponseModel getData() {
        return data;
    }

    public void setData(BaseBiorhythmStatusResponseModel data) {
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
