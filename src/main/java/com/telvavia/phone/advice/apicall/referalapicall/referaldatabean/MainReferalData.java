/*
 * Holds one parsed referral reply, with Gson filling Data, Message and Status from the keys named
 * in the annotations.
 */
package com.telvavia.phone.advice.apicall.referalapicall.referaldatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the referral screen answer.
 */
public class MainReferalData {
    /**
     * Stays null if the reply has no Data key, so read it only after a null check.
     */
    @SerializedName("Data")
    @Expose
    private ReferalData data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public ReferalData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
