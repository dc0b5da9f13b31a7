/*
 * Gson model of the nested loyalty-bonus result in the wallet response: whether a free loyalty
 * bonus is valid, and a message about it. Both fields are null when their keys are absent.
 */
package com.telvavia.phone.advice.apicall.usermywallet.usermywalletbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateUserFreeLoyaltyBonus {
    @SerializedName("IsValidFreeLoyaltyBonus")
    @Expose
    private Boolean isValidFreeLoyaltyBonus;
    @SerializedName("LoyaltyFreeBonusMessage")
    @Expose
    private String loyaltyFreeBonusMessage;

    /**
     * Boxed Boolean, so test it with Boolean.TRUE.equals to avoid unboxing a null.
     */
    public Boolean getIsValidFreeLoyaltyBonus() {
        return isValidFreeLoyaltyBonus;
    }

    public void setIsValidFreeLoyaltyBonus(Boolean isValidFreeLoyaltyBonus) {
        this.isValidFreeLoyaltyBonus = isValidFreeLoyaltyBonus;
    }

    public String getLoyaltyFreeBonusMessage() {
        return loyaltyFreeBonusMessage;
    }

    public void setLoyaltyFreeBonusMessage(String loyaltyFreeBonusMessage) {
        this.loyaltyFreeBonusMessage = loyaltyFreeBonusMessage;
    }

}
