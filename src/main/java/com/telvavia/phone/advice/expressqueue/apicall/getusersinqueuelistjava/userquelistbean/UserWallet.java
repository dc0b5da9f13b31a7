package com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's wallet balance in a queue estimate.
 */
public class UserWallet {
    @SerializedName("Amount")
    @Expose
    private Amount amount;

    public Amount getAmount() {
        return amount;
    }
}
