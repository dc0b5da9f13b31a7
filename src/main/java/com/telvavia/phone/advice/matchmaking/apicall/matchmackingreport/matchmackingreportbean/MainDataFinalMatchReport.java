/*
 * Top-level envelope that Gson builds from the match report response. Retrofit hands it to the
 * success callback with the report payload under Data.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingreport.matchmackingreportbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataFinalMatchReport {

    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Typed as Object so any JSON value is accepted: Gson turns a string into a String, a number
     * into a Double and an object into a map.
     */
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Data")
    @Expose
    private MainDataMachMackingReport data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public MainDataMachMackingReport getData() {
        return data;
    }

    public void setData(MainDataMachMackingReport data) {
        this.data = data;
    }

}
