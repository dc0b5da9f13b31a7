/*
 * Holds one loyalty entry read from JSON by Gson, with its money amount nested as a
 * LoyaltyAmountResponse under the "Amount" key. The getters and setters only read and write the
 * fields.
 */
package com.telvavia.phone.advice.apicall.loyaltypointsapicall.loyaltypointbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyPointResponseBody {
    @SerializedName("Amount")
    @Expose
    private LoyaltyAmountResponse amount;
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    @SerializedName("LoyaltyPoint")
    @Expose
    private Integer loyaltyPoint;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("UserRechargePackId")
    @Expose
    private Integer userRechargePackId;

    public LoyaltyAmountResponse getAmount() {
        return amount;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Integer getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public String getName() {
        return name;
    }

    public Integer getUserRechargePackId() {
        return userRechargePackId;
    }

    public void setAmount(LoyaltyAmountResponse amount) {
        this.amount = amount;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setLoyaltyPoint(Integer loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserRechargePackId(Integer userRechargePackId) {
        this.userRechargePackId = userRechargePackId;
    }
}
