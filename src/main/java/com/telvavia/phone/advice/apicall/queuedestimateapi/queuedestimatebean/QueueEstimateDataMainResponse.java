/*
 * Holds one parsed queue estimate reply, with Gson filling Data, Message and Status from the keys
 * named in the annotations.
 */
package com.telvavia.phone.advice.apicall.queuedestimateapi.queuedestimatebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the queue estimate answer.
 */
public class QueueEstimateDataMainResponse {
    /**
     * Stays null when the reply omits Data, so callers must check it before reading the estimate.
     */
    @SerializedName("Data")
    @Expose
    private QueueEstimateData data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public QueueEstimateData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
