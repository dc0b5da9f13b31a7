/*
 * Gson model for the minimum redemption pack in the response. It has the same JSON keys and field
 * types as LoyaltyPack, so a server payload of the same shape maps into either one. The two
 * classes are separate, so a key added or renamed in one must also be changed in the other to keep
 * them matching.
 */
package com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi.loyaltloginyuserpointbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MinimumBonusPointRedemtion {
    @SerializedName("Amount")
    @Expose
    private LoyaltyAmount amount;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * Boxed like every scalar here: an absent "IsAvailable" gives null, and unboxing it straight
     * into a boolean throws NullPointerException.
     */
    @SerializedName("IsAvailable")
    @Expose
    private Boolean isAvailable;
    @SerializedName("LoyalityPoint")
    @Expose
    private Integer loyalityPoint;
    @SerializedName("MinimumRequiredPoint")
    @Expose
    private Integer minimumRequiredPoint;
    /**
     * As an Object, Gson stores the JSON value in its natural form, for example a String for text
     * or a Double for a number, or null.
     */
    @SerializedName("Name")
    @Expose
    private Object name;
    @SerializedName("UserLoyaltyBonusPackId")
    @Expose
    private Integer userLoyaltyBonusPackId;

    public LoyaltyAmount getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Boolean getIsAvailable() {
        return isAvailable;
    }

    public Integer getLoyalityPoint() {
        return loyalityPoint;
    }

    public Integer getMinimumRequiredPoint() {
        return minimumRequiredPoint;
    }

    public Object getName() {
        return name;
    }

    public Integer getUserLoyaltyBonusPackId() {
        return userLoyaltyBonusPackId;
    }

    public void setAmount(LoyaltyAmount amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIsAvailable(Boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setLoyalityPoint(Integer loyalityPoint) {
        this.loyalityPoint = loyalityPoint;
    }

    public void setMinimumRequiredPoint(Integer minimumRequiredPoint) {
        this.minimumRequiredPoint = minimumRequiredPoint;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public void setUserLoyaltyBonusPackId(Integer userLoyaltyBonusPackId) {
        this.userLoyaltyBonusPackId = userLoyaltyBonusPackId;
    }

}
