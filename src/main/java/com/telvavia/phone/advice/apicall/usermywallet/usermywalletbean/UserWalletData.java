/*
 * Amount and Currency come as two keys. Amount is a boxed Double, so a missing value reads as null
 * and must be checked before it is used in arithmetic.
 */
package com.telvavia.phone.advice.apicall.usermywallet.usermywalletbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Balance of the wallet in one currency.
 */
public class UserWalletData {
    @SerializedName("Amount")
    @Expose
    private Double amount;
    @SerializedName("Currency")
    @Expose
    private String currency;

    public Double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
