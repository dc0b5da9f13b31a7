/*
 * Holds a single WalletAmount read from the "Amount" key; it stays null when that key is absent.
 */
package com.telvavia.phone.advice.apicall.userrechargepackv2apicall.userrechargepackbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserWallet {
    @Expose
    @SerializedName("Amount")
    private WalletAmount amount;

    public WalletAmount getAmount() {
        return amount;
    }

    public void setAmount(WalletAmount amount) {
        this.amount = amount;
    }
}
