/*
 * Gson bean for the result of a loyalty bonus claim, with six fields mapped from capitalised JSON
 * keys by @SerializedName. @Expose keeps the fields included when Gson is set to skip unannotated
 * fields. The numeric fields are boxed Integers, so a key that is absent or null stays null
 * instead of becoming 0, and callers must check for null before unboxing. The setters let code
 * build or adjust an instance outside deserialisation.
 */
package com.telvavia.phone.advice.apicall.claimuserfreeloylatybonuapi.apicallbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("LoyaltyPoint")
    private Integer loyaltyPoint;
    @Expose
    @SerializedName("UserBonusId")
    private Integer userBonusId;
    @Expose
    @SerializedName("UserLoginId")
    private Integer userLoginId;
    @Expose
    @SerializedName("UserLoyaltyPointId")
    private Integer userLoyaltyPointId;
    /**
     * Unlike the other ids, this one is kept as a String.
     */
    @Expose
    @SerializedName("UserRechargeOrderId")
    private String userRechargeOrderId;

    public String getCurrency() {
        return currency;
    }

    public Integer getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public Integer getUserBonusId() {
        return userBonusId;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public Integer getUserLoyaltyPointId() {
        return userLoyaltyPointId;
    }

    public String getUserRechargeOrderId() {
        return userRechargeOrderId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLoyaltyPoint(Integer loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

    public void setUserBonusId(Integer userBonusId) {
        this.userBonusId = userBonusId;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    public void setUserLoyaltyPointId(Integer userLoyaltyPointId) {
        this.userLoyaltyPointId = userLoyaltyPointId;
    }

    public void setUserRechargeOrderId(String userRechargeOrderId) {
        this.userRechargeOrderId = userRechargeOrderId;
    }
}
