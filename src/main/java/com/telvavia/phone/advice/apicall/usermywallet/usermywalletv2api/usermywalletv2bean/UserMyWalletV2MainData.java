/*
 * Envelope of the wallet answer: Data is parsed into WalletData and kept with the Message and
 * Status strings. Only Gson sets the fields, and each is null when its key is absent.
 */
package com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the user's wallet answer.
 */
public class UserMyWalletV2MainData {
    @SerializedName("Data")
    @Expose
    private WalletData data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public WalletData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
