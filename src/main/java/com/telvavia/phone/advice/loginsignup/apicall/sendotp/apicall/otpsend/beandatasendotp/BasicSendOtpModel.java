package com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.otpsend.beandatasendotp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the send-OTP answer: a status ("success" when the OTP went out) and its data.
 */
public class BasicSendOtpModel {
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Data")
    @Expose
    private Object data;

    public String getStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }
}
