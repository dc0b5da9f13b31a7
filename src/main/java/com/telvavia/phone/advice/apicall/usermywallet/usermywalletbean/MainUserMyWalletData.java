/*
 * Three-key envelope: Data is parsed into DataUserWallet, and Message and Status stay strings. The
 * fields are private with getters only, so Gson fills them by reflection, and each stays null when
 * its key is absent.
 */
package com.telvavia.phone.advice.apicall.usermywallet.usermywalletbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the older wallet answer.
 */
public class MainUserMyWalletData {
    @SerializedName("Data")
    @Expose
    private DataUserWallet data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public DataUserWallet getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
