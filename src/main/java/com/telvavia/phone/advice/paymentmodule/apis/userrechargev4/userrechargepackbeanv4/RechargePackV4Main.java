package com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for the user recharge pack (v4) reply: the wallet data, with its message and
 * status; a key missing from the response leaves its field null.
 */
public class RechargePackV4Main {
    @SerializedName("Data")
    @Expose
    private UserRechargPakV4MainData data;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("Status")
    @Expose
    private String status;

    public UserRechargPakV4MainData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
