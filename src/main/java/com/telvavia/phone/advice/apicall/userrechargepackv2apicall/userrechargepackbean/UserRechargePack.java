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
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Amount")
    @Expose
    private Amount amount;
    /** Whether the pack list shows this pack as the chosen one; not part of the answer. */
    private transient boolean isSelected;

    public Integer getUserRechargePackId() {
        return userRechargePackId;
    }

    public String getName() {
        return name;
    }

    public Amount getAmount() {
        return amount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
