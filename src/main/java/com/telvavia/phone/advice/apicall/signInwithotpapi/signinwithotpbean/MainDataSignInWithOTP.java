/*
 * Holds one parsed sign-in-with-OTP reply; Gson fills Data, Message and Status, and callers read
 * the signed-in details through getData.
 */
package com.telvavia.phone.advice.apicall.signInwithotpapi.signinwithotpbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the sign-in-with-OTP response.
 */
public class MainDataSignInWithOTP {
    /**
     * Stays null when the reply carries no Data, such as a reply without sign-in details.
     */
    @SerializedName("Data")
    @Expose
    private SignInData data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public SignInData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
