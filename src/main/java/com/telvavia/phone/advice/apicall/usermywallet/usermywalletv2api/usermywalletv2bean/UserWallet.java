/*
 * The Amount key here is an object parsed into this package's Amount model, not a number, and sits
 * beside a separate Currency string.
 */
package com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Balance of the wallet in one currency.
 */
public class UserWallet {
    @SerializedName("Amount")
    @Expose
    private Amount amount;
    @SerializedName("Currency")
    @Expose
    private String currency;

    public Amount getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
