/*
 * Outer envelope of the Dashakoot response: a Data payload, a Message value and a Status string.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingdashkootapi.matchmackingdashkootbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainData {
    @SerializedName("Data")
    @Expose
    private MainDataDashKootPoint data;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives, such as a String, a Double, a
     * map or a list. Callers must check the type before casting.
     */
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public MainDataDashKootPoint getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(MainDataDashKootPoint data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
