/*
 * Holds the wallet balance and its currency, taken from the "UserWallet" object of a call-start
 * reply. An absent "Amount" reads as 0.0.
 */
package com.telvavia.phone.advice.liveShow.model.callInitResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserWallet implements Serializable {

    @SerializedName("Amount")
    private double amount;
    @SerializedName("Currency")
    private String currency;


    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
