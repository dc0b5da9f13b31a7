/*
 * Top-level wrapper for the call-start reply: a status string, a message, and the
 * CallInitDataResponse parsed from the "Data" key. Callers check the status and message, then go
 * to getData for the details.
 */
package com.telvavia.phone.advice.liveShow.model.callInitResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CallInitDetailsResponse implements Serializable {

    @SerializedName("Status")
    private String status;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private CallInitDataResponse callInitDataResponse;

    /**
     * Named getData though the field is callInitDataResponse. It returns null when the JSON has no
     * "Data" key.
     */
    public CallInitDataResponse getData() {
        return callInitDataResponse;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
