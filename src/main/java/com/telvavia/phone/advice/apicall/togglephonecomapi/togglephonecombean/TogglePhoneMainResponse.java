package com.telvavia.phone.advice.apicall.togglephonecomapi.togglephonecombean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the phone communication toggle answer; Data is the new on/off state.
 */
public class TogglePhoneMainResponse {
    @SerializedName("Data")
    @Expose
    private boolean data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public boolean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
