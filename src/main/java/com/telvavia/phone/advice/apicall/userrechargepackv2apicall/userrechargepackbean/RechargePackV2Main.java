/*
 * Data goes into UserRechargPakMainData, and Message and Status into strings. Gson sets the
 * private fields directly, and each is null when its key is absent.
 */
package com.telvavia.phone.advice.apicall.userrechargepackv2apicall.userrechargepackbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the recharge packs answer.
 */
public class RechargePackV2Main {
    @SerializedName("Data")
    @Expose
    private UserRechargPakMainData data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public UserRechargPakMainData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
