/*
 * Gson model for the OTP response, filled from the JSON keys "Data", "Message" and "Status".
 */
package com.telvavia.phone.advice.apicall.loginOtp.loginbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Being Serializable lets it be put into an Intent or Bundle. Java serialization of a filled
 * instance also needs Data to be Serializable.
 */
public class loginmsresponse implements Serializable {

    @SerializedName("Data")
    private Data Data;
    @SerializedName("Message")
    private String Message;

    @SerializedName("Status")
    private String Status;

    public Data getData() {
        return Data;
    }

    public void setData(Data data) {
        this.Data = data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }
}
