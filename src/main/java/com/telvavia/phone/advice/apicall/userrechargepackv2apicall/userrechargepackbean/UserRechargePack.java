package com.telvavia.phone.advice.apicall.userrechargepackv2apicall.userrechargepackbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recharge pack the user can buy.
 */
public class UserRechargePack {
    @SerializedName("UserRechargePackId")
    @Expose
    private Integer userRechargePackId;
    @SerializedName("Amount")
    @Expose
    private Amount amount;

    public Integer getUserRechargePackId() {
        return userRechargePackId;
    }

    public Amount getAmount() {
        return amount;
    }
}
