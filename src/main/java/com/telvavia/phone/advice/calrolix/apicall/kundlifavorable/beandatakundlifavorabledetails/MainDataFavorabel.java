/*
 * Gson envelope for the favorable points response. The JSON keys Data, Message and Status map onto
 * the three fields, and Data is parsed into favorableResponsemodel. Message is typed Object, so
 * its shape is left to Gson.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlifavorable.beandatakundlifavorabledetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataFavorabel {

    @SerializedName("Data")
    @Expose
    private favorableResponsemodel data;
    @SerializedName("Message")
    @Expose
    private Object message;
    /**
     * Status is kept as raw text, and nothing in this class interprets it.
     */
    @SerializedName("Status")
    @Expose
    private String status;

    public favorableResponsemodel getData() {
        return data;
    }

    public void setData(favorableResponsemodel data) {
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
