package com.telvavia.phone.advice.smaandpn.model;

import com.google.gson.annotations.SerializedName;

/**
 * The SMS and push notification inbox answer: one page of messages under "Data", with the
 * server's message and status.
 */
public class SMSResponse {
    @SerializedName("Data")
    private DataSMSandPN data;

    @SerializedName("Message")
    private String message;

    @SerializedName("Status")
    private String status;

    public DataSMSandPN getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
