/*
 * Carries the server's answer on whether a free loyalty bonus is valid, plus a message to go with
 * it; it reaches callers as the object nested in WalletData.
 */
package com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidateUserFreeLoyaltyBonus implements Serializable {
    /**
     * This is a boxed Boolean with no default, so it is null when the key is missing, and callers
     * must check it before unboxing.
     */
    @SerializedName("IsValidFreeLoyaltyBonus")
    @Expose
    private Boolean isValidFreeLoyaltyBonus;
    @SerializedName("LoyaltyFreeBonusMessage")
    @Expose
    private String loyaltyFreeBonusMessage;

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
