/*
 * Gson model for the top level of the loyalty response: a list of packs, the wallet balance, the
 * minimum pack needed to redeem, the total earned bonus and a user context, each under the JSON
 * key in its annotation. Gson fills the private fields directly, and the getters and setters only
 * pass values through. Callers walk from here into the nested beans, so any part the server omits
 * is null and must be checked before it is dereferenced.
 */
package com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi.loyaltloginyuserpointbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoyaltyLoginPointResponseBody {
    @SerializedName("LoyaltyPack")
    @Expose
    private List<LoyaltyPack> loyaltyPack = null;
    @SerializedName("LoyaltyWallet")
    @Expose
    private LoyaltyWallet loyaltyWallet;
    @SerializedName("MinimumBonusPointRedemtion")
    @Expose
    private MinimumBonusPointRedemtion minimumBonusPointRedemtion;
    @SerializedName("TotalEarnedBonusAmount")
    @Expose
    private TotalEarnedBonusAmount totalEarnedBonusAmount;
    @SerializedName("UserContext")
    @Expose
    private UserContext userContext;

    public List<LoyaltyPack> getLoyaltyPack() {
        return loyaltyPack;
    }

    public LoyaltyWallet getLoyaltyWallet() {
        return loyaltyWallet;
    }

    public MinimumBonusPointRedemtion getMinimumBonusPointRedemtion() {
        return minimumBonusPointRedemtion;
    }

    public TotalEarnedBonusAmount getTotalEarnedBonusAmount() {
        return totalEarnedBonusAmount;
    }

    public UserContext getUserContext() {
        return userContext;
    }

    public void setLoyaltyPack(List<LoyaltyPack> loyaltyPack) {
        this.loyaltyPack = loyaltyPack;
    }

    public void setLoyaltyWallet(LoyaltyWallet loyaltyWallet) {
        this.loyaltyWallet = loyaltyWallet;
    }

    public void setMinimumBonusPointRedemtion(MinimumBonusPointRedemtion minimumBonusPointRedemtion) {
        this.minimumBonusPointRedemtion = minimumBonusPointRedemtion;
    }

    public void setTotalEarnedBonusAmount(TotalEarnedBonusAmount totalEarnedBonusAmount) {
        this.totalEarnedBonusAmount = totalEarnedBonusAmount;
    }

    public void setUserContext(UserContext userContext) {
        this.userContext = userContext;
    }
}
