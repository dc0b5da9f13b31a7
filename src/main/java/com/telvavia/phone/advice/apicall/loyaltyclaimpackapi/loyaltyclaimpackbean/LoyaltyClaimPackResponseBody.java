/*
 * Holds one loyalty bonus pack from the claim response, decoded by Gson from the keys in each
 * @SerializedName, with its Amount nested as a LoyaltyClaimPackAmount. Two constructors let it be
 * made either empty or fully filled in code. The accessors only store and return values.
 */
package com.telvavia.phone.advice.apicall.loyaltyclaimpackapi.loyaltyclaimpackbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyClaimPackResponseBody {

    @Expose
    @SerializedName("UserLoyaltyBonusPackId")
    private Integer userLoyaltyBonusPackId;
    @Expose
    @SerializedName("Name")
    private String name;
    /**
     * The JSON key must match this spelling exactly. Renaming the Java field leaves decoding
     * unchanged, but editing the string breaks the match.
     */
    @Expose
    @SerializedName("LoyalityPoint")
    private Integer loyalityPoint;
    @Expose
    @SerializedName("Amount")
    private LoyaltyClaimPackAmount amount;
    /**
     * Kept separate from the amount's own currency, and no code here keeps the two equal.
     */
    @Expose
    @SerializedName("Currency")
    private String currency;
    /**
     * Boolean wrapper that is null when IsActive is absent, so test for null before unboxing.
     */
    @Expose
    @SerializedName("IsActive")
    private Boolean isActive;

    public LoyaltyClaimPackResponseBody() {
    }

    public LoyaltyClaimPackAmount getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Integer getLoyalityPoint() {
        return loyalityPoint;
    }

    public String getName() {
        return name;
    }

    public Integer getUserLoyaltyBonusPackId() {
        return userLoyaltyBonusPackId;
    }

    public void setAmount(LoyaltyClaimPackAmount amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setLoyalityPoint(Integer loyalityPoint) {
        this.loyalityPoint = loyalityPoint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserLoyaltyBonusPackId(Integer userLoyaltyBonusPackId) {
        this.userLoyaltyBonusPackId = userLoyaltyBonusPackId;
    }

    /**
     * Sets every field from its argument, in the order the fields are declared.
     */
    public LoyaltyClaimPackResponseBody(Integer userLoyaltyBonusPackId, String name, Integer loyalityPoint, LoyaltyClaimPackAmount amount, String currency, Boolean isActive) {
        this.userLoyaltyBonusPackId = userLoyaltyBonusPackId;
        this.name = name;
        this.loyalityPoint = loyalityPoint;
        this.amount = amount;
        this.currency = currency;
        this.isActive = isActive;
    }
}
