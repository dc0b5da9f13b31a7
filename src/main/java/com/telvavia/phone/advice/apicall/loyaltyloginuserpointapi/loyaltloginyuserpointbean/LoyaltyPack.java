/*
 * Gson model for one bonus pack in the response list: its money amount, currency, availability,
 * point count, required minimum, name and pack id. All scalar fields are boxed types, so any key
 * that is absent or null leaves the field null rather than 0 or false. Callers must check for null
 * before unboxing, for example before using getIsAvailable in an if.
 */
package com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi.loyaltloginyuserpointbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyPack {
    @SerializedName("Amount")
    @Expose
    private LoyaltyAmount amount;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("IsAvailable")
    @Expose
    private Boolean isAvailable;
    /**
     * The key is spelled "LoyalityPoint"; renaming the annotation to a corrected spelling would
     * stop Gson from reading the value.
     */
    @SerializedName("LoyalityPoint")
    @Expose
    private Integer loyalityPoint;
    @SerializedName("MinimumRequiredPoint")
    @Expose
    private Integer minimumRequiredPoint;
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
