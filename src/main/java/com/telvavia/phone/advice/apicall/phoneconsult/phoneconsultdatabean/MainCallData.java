/*
 * Holds the Data, Message and Status keys of the phone consult call reply, with Data parsed into
 * CallData.
 */
package com.telvavia.phone.advice.apicall.phoneconsult.phoneconsultdatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the phone consult call answer.
 */
public class MainCallData {
    /**
     * Null when the reply carries no Data key, so callers check it before reading.
     */
    @SerializedName("Data")
    @Expose
    private CallData data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public CallData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
