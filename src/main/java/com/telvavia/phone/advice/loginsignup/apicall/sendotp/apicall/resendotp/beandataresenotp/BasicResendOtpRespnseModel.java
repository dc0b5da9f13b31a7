package com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.resendotp.beandataresenotp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the resend-OTP answer: a status ("success" when the OTP went out) and its data.
 */
public class BasicResendOtpRespnseModel {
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
