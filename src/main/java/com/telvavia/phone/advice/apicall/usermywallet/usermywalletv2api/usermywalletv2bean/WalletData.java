/*
 * Maps the wallet API's main data object onto Java fields, using @SerializedName to bind each
 * server key to a field, and exposes plain getters and setters. Nested objects arrive as their own
 * beans: a list of UserWallet, an Amount for astrologer charges, a UserGiftedBalanceDetailResult
 * and a ValidateUserFreeLoyaltyBonus. No accessor derives or checks anything; each one returns or
 * stores its field as is, so any logic on these values lives in the callers. Serializable lets the
 * whole object, nested beans included, be passed on as one value, which requires each non-null
 * nested value to be serializable too.
 */
package com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WalletData implements Serializable {

    /**
     * A float holds fractional amounts only approximately; for example, 0.1 is not exact, so exact
     * comparisons or printing the raw value can show long fractions.
     */
    @SerializedName("Amount")
    @Expose
    private float amount;
    @SerializedName("RechargePackName")
    @Expose
    private String rechargePackName;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("IsFreeConsultationTaken")
    @Expose
    private boolean IsFreeConsultationTaken;
    /**
     * This starts as null and stays null if the response lacks the key, so callers iterating it
     * need a null check; an empty JSON array gives an empty list instead.
     */
    @SerializedName("UserWallet")
    @Expose
    private ArrayList<UserWallet> userWallet = null;
    @SerializedName("IsFreeFiveActive")
    @Expose
    private boolean isFreeFiveActive;
    /**
     * The Java name differs from the JSON key IsRsOneActive; renaming the field does not change
     * parsing, because the annotation, not the field name, binds the key.
     */
    @SerializedName("IsRsOneActive")
    @Expose
    private boolean oneRsActive;
    @SerializedName("UserRechargePackId")
    @Expose
    private int userRechargePackId;
    @SerializedName("IsLowBalance")
    @Expose
    private boolean IsLowBalance;
    @SerializedName("IsOneRupeeClaimed")
    @Expose
    private boolean IsOneRupeeClaimed;
    @SerializedName("AstrologerLoginId")
    @Expose
    private int AstrologerLoginId;
    @SerializedName("IsUserConsulted")
    @Expose
    private boolean userConsulted;
    /**
     * Amount here is a separate bean type parsed from a nested JSON object, distinct from the
     * float amount field above.
     */
    @SerializedName("AstrologerCharges")
    @Expose
    private Amount astrologerCharges;
    @SerializedName("FreeImageConsultation")
    @Expose
    private String freeImageConsultation;
    @SerializedName("FreeConsultationTakenWith")
    @Expose
    private String FreeConsultationTakenWith;
    @SerializedName("userGiftedBalanceDetail")
    @Expose
    private UserGiftedBalanceDetailResult userGiftedBalanceDetail = null;
    /**
     * These are boxed Booleans with a false initializer. A missing key keeps false, but an
     * explicit JSON null replaces it with null, so getIsEligibleForFeedBack and
     * getNriUserConsulted can still return null.
     */
    @SerializedName("IsEligibleForFeedBack")
    @Expose
    private Boolean nIsEligibleForFeedBack = false;
    /**
     * UserLoyaltyPoints and TotalEpassAvailable are ints with no initializer, so a missing key
     * reads as 0, which looks the same as a real zero.
     */
    @SerializedName("UserLoyaltyPoints")
    @Expose
    private int UserLoyaltyPoints;
    @SerializedName("TotalEpassAvailable")
    @Expose
    private int TotalEpassAvailable;
    @SerializedName("ValidateUserFreeLoyaltyBonus")
    @Expose
    private ValidateUserFreeLoyaltyBonus validateUserFreeLoyaltyBonus;
    /**
     * This field is public and has two accessor pairs, getIsEPassAvailable/setIsEPassAvailable and
     * isEPassAvailable/setEPassAvailable. All of them read and write the same value, so each one
     * sees changes made through any other.
     */
    @SerializedName("IsEPassAvailable")
    @Expose
    public boolean isEPassAvailable;
    @SerializedName("IsNriUserConsulted")
    @Expose
    private Boolean nriUserConsulted = false;
    /**
     * The server key is the generic Message; the value is stored here as nriMessage and read
     * through getNriMessage.
     */
    @SerializedName("Message")
    @Expose
    private String nriMessage;
    /**
     * This is an int, so it is 0 when the key is missing.
     */
    @SerializedName("NriCampaignId")
    @Expose
    private int nriCampaignId;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }


    public int getUserRechargePackId() {
        return userRechargePackId;
    }

    public void setUserRechargePackId(int userRechargePackId) {
        this.userRechargePackId = userRechargePackId;
    }

    public String getRechargePackName() {
        return rechargePackName;
    }

    public void setRechargePackName(String rechargePackName) {
        this.rechargePackName = rechargePackName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isFreeConsultationTaken() {
        return IsFreeConsultationTaken;
    }

    public void setFreeConsultationTaken(boolean freeConsultationTaken) {
        this.IsFreeConsultationTaken = freeConsultationTaken;
    }

    public ArrayList<UserWallet> getUserWallet() {
        return userWallet;
    }

    public void setUserWallet(ArrayList<UserWallet> userWallet) {
        this.userWallet = userWallet;
    }

    public boolean isFreeFiveActive() {
        return isFreeFiveActive;
    }

    public void setFreeFiveActive(boolean freeFiveActive) {
        isFreeFiveActive = freeFiveActive;
    }

    public boolean isOneRsActive() {
        return oneRsActive;
    }

    public void setOneRsActive(boolean oneRsActive) {
        this.oneRsActive = oneRsActive;
    }

    public boolean isLowBalance() {
        return IsLowBalance;
    }

    public void setLowBalance(boolean lowBalance) {
        this.IsLowBalance = lowBalance;
    }

    public boolean isOneRupeeClaimed() {
        return IsOneRupeeClaimed;
    }

    public void setOneRupeeClaimed(boolean oneRupeeClaimed) {
        this.IsOneRupeeClaimed = oneRupeeClaimed;
    }


    public int getAstrologerLoginId() {
        return AstrologerLoginId;
    }

    public void setAstrologerLoginId(int astrologerLoginId) {
        AstrologerLoginId = astrologerLoginId;
    }

    public boolean isUserConsulted() {
        return userConsulted;
    }

    public void setUserConsulted(boolean userConsulted) {
        this.userConsulted = userConsulted;
    }

    public Amount getAstrologerCharges() {
        return astrologerCharges;
    }

    public void setAstrologerCharges(Amount astrologerCharges) {
        this.astrologerCharges = astrologerCharges;
    }

    public String getFreeImageConsultation() {
        return freeImageConsultation;
    }

    public void setFreeImageConsultation(String freeImageConsultation) {
        this.freeImageConsultation = freeImageConsultation;
    }

    public String getFreeConsultationTakenWith() {
        return FreeConsultationTakenWith;
    }

    public void setFreeConsultationTakenWith(String freeConsultationTakenWith) {
        FreeConsultationTakenWith = freeConsultationTakenWith;
    }


    public Boolean getIsEligibleForFeedBack() {
        return nIsEligibleForFeedBack;
    }

    public void setIsEligibleForFeedBack(Boolean nIsEligibleForFeedBack) {
        this.nIsEligibleForFeedBack = nIsEligibleForFeedBack;
    }

    public int getUserLoyaltyPoints() {
        return UserLoyaltyPoints;
    }

    public void setUserLoyaltyPoints(int userLoyaltyPoints) {
        UserLoyaltyPoints = userLoyaltyPoints;
    }

    public int getTotalEpassAvailable() {
        return TotalEpassAvailable;
    }

    public void setTotalEpassAvailable(int totalEpassAvailable) {
        TotalEpassAvailable = totalEpassAvailable;
    }

    public ValidateUserFreeLoyaltyBonus getValidateUserFreeLoyaltyBonus() {
        return validateUserFreeLoyaltyBonus;
    }

    public void setValidateUserFreeLoyaltyBonus(ValidateUserFreeLoyaltyBonus validateUserFreeLoyaltyBonus) {
        this.validateUserFreeLoyaltyBonus = validateUserFreeLoyaltyBonus;
    }

    /**
     * Returns the same field as isEPassAvailable() below; the two methods differ only in name.
     */
    public boolean getIsEPassAvailable() {
        return isEPassAvailable;
    }

    public void setIsEPassAvailable(boolean EPassAvailable) {
        isEPassAvailable = EPassAvailable;
    }

    public boolean isEPassAvailable() {
        return isEPassAvailable;
    }

    public void setEPassAvailable(boolean EPassAvailable) {
        isEPassAvailable = EPassAvailable;
    }

    public Boolean getNriUserConsulted() {
        return nriUserConsulted;
    }

    public void setNriUserConsulted(Boolean nriUserConsulted) {
        this.nriUserConsulted = nriUserConsulted;
    }

    public UserGiftedBalanceDetailResult getUserGiftedBalanceDetail() {
        return userGiftedBalanceDetail;
    }

    public void setUserGiftedBalanceDetail(UserGiftedBalanceDetailResult userGiftedBalanceDetail) {
        this.userGiftedBalanceDetail = userGiftedBalanceDetail;
    }

    public String getNriMessage() {
        return nriMessage;
    }

    public void setNriMessage(String nriMessage) {
        this.nriMessage = nriMessage;
    }

    public int getNriCampaignId() {
        return nriCampaignId;
    }

    public void setNriCampaignId(int nriCampaignId) {
        this.nriCampaignId = nriCampaignId;
    }
}
