/*
 * Gson model for the wallet balance under "LoyaltyPoint"; as a primitive int, it reads 0 when the
 * key is absent or null.
 */
package com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi.loyaltloginyuserpointbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyWallet {
    @SerializedName("LoyaltyPoint")
    @Expose
    private int loyaltyPoint;

    public int getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public void setLoyaltyPoint(int loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

}
