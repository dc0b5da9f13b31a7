/*
 * Gson model for the daily nakshatra response envelope. The JSON keys Data, Message and Status
 * fill the three fields, and the accessors only read and write them. Message is typed Object, so
 * Gson stores whatever JSON shape arrives there, such as a string, number, map or list.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlidailynakshatra.beandatadailynakshatra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataNakshatraReport {

    @SerializedName("Data")
    @Expose
    private BaseDailyNakshatraResponseModel data;
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public BaseDailyNakshatraResponseModel getData() {
        return data;
    }

    public void setData(BaseDailyNakshatraResponseModel data) {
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
