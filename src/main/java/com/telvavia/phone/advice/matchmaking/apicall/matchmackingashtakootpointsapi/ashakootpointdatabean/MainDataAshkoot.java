/*
 * Outer envelope of the response: the capitalised Data, Message and Status keys. The parsed
 * payload sits in Data, and callers read it through getData.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingashtakootpointsapi.ashakootpointdatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataAshkoot {

    @SerializedName("Data")
    @Expose
    private MainDataAshtakootPoint data;
    /**
     * Typed Object, so Gson keeps whatever arrives: a String, a Double for a number, a map for an
     * object, or null.
     */
    @SerializedName("Message")
    @Expose
    private Object message;
    /**
     * Held as text, not Boolean, so callers must compare it as a string.
     */
    @SerializedName("Status")
    @Expose
    private String status;

    public MainDataAshtakootPoint getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(MainDataAshtakootPoint data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
