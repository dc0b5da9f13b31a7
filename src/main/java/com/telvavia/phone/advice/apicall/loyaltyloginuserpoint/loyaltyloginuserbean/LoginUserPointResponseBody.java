/*
 * Gson model of one loyalty pack entry for the logged-in user: its name, points, active flag,
 * recharge pack id and an amount object. Absent keys leave the primitive fields at false or 0
 * rather than null.
 */
package com.telvavia.phone.advice.apicall.loyaltyloginuserpoint.loyaltyloginuserbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginUserPointResponseBody {
    @SerializedName("Amount")
    @Expose
    private com.telvavia.phone.advice.apicall.loyaltypointsapicall.loyaltypointbeandata.LoyaltyAmountResponse amount;
    @SerializedName("IsActive")
    @Expose
    private boolean isActive;
    @SerializedName("LoyaltyPoint")
    @Expose
    private int loyaltyPoint;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("UserRechargePackId")
    @Expose
    private int userRechargePackId;

    public com.telvavia.phone.advice.apicall.loyaltypointsapicall.loyaltypointbeandata.LoyaltyAmountResponse getAmount() {
        return this.amount;
    }

    public boolean getIsActive() {
        return this.isActive;
    }

    public int getLoyaltyPoint() {
        return this.loyaltyPoint;
    }

    public String getName() {
        return this.name;
    }

    public int getUserRechargePackId() {
        return this.userRechargePackId;
    }

    public void setAmount(com.telvavia.phone.advice.apicall.loyaltypointsapicall.loyaltypointbeandata.LoyaltyAmountResponse loyaltyAmountResponse) {
        this.amount = loyaltyAmountResponse;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setLoyaltyPoint(int loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserRechargePackId(int userRechargePackId) {
        this.userRechargePackId = userRechargePackId;
    }
}
