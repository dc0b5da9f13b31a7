/*
 * Maps the troubleshoot reply's JSON keys Data, Status and Message onto fields read through
 * getters.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.troubleshootApiCall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TroubleShootResponse {
    /**
     * An absent or null Data key leaves this at false, so isData cannot tell a missing value from
     * false.
     */
    @SerializedName("Data")
    @Expose
    private boolean data;
    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public boolean isData() {
        return data;
    }
}
