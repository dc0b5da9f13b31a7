/*
 * Wraps a single WalletAmountV4 under the JSON key Amount; it is null when that key is absent.
 */
package com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserWalletV4 {

    @SerializedName("Amount")
    @Expose
    private WalletAmountV4 amount;

    public WalletAmountV4 getAmount() {
        return amount;
    }

    public void setAmount(WalletAmountV4 amount) {
        this.amount = amount;
    }
}
