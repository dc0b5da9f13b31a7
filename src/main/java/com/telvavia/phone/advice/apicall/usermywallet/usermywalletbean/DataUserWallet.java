/*
 * Gson model of the user wallet response: flags about offers and balance, the e-pass count, the
 * user name, a list of UserWalletData entries and a nested loyalty-bonus check. Every field is a
 * boxed or reference type. A key missing from the JSON therefore leaves its field null, and
 * callers must check before unboxing the Boolean or Integer values.
 */
package com.telvavia.phone.advice.apicall.usermywallet.usermywalletbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataUserWallet {

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a map for a JSON
     * object or a Double for a number.
     */
    @SerializedName("FreeImageConsultation")
    @Expose
    private Object freeImageConsultation;
    @SerializedName("IsEPassAvailable")
    @Expose
    private Boolean isEPassAvailable;
    @SerializedName("IsFreeFiveActive")
    @Expose
    private Boolean isFreeFiveActive;
    @SerializedName("IsLowBalance")
    @Expose
    private Boolean isLowBalance;
    @SerializedName("IsOneRupeeClaimed")
    @Expose
    private Boolean isOneRupeeClaimed;
    @SerializedName("IsRsOneActive")
    @Expose
    private Boolean isRsOneActive;
    @SerializedName("IsUserConsulted")
    @Expose
    private Boolean isUserConsulted;
    /**
     * Null when the key is missing, and unboxing it to int would then throw a
     * NullPointerException.
     */
    @SerializedName("TotalEpassAvailable")
    @Expose
    private Integer totalEpassAvailable;
    @SerializedName("UserName")
    @Expose
    private String userName;
    /**
     * An absent or null UserWallet key yields null, not an empty list, so iterate only after a
     * null check.
     */
    @SerializedName("UserWallet")
    @Expose
    private List<UserWalletData> userWallet = null;

    /**
     * Nested object mapped to ValidateUserFreeLoyaltyBonus, and null when the response omits it.
     */
    @SerializedName("ValidateUserFreeLoyaltyBonus")
    @Expose
    private ValidateUserFreeLoyaltyBonus validateUserFreeLoyaltyBonus;

    public Object getFreeImageConsultation() {
        return freeImageConsultation;
    }

    public void setFreeImageConsultation(Object freeImageConsultation) {
        this.freeImageConsultation = freeImageConsultation;
    }

    public Boolean getIsEPassAvailable() {
        return isEPassAvailable;
    }

    public void setIsEPassAvailable(Boolean isEPassAvailable) {
        this.isEPassAvailable = isEPassAvailable;
    }

    public Boolean getIsFreeFiveActive() {
        return isFreeFiveActive;
    }

    public void setIsFreeFiveActive(Boolean isFreeFiveActive) {
        this.isFreeFiveActive = isFreeFiveActive;
    }

    public Boolean getIsLowBalance() {
        return isLowBalance;
    }

    public void setIsLowBalance(Boolean isLowBalance) {
        this.isLowBalance = isLowBalance;
    }

    public Boolean getIsOneRupeeClaimed() {
        return isOneRupeeClaimed;
    }

    public void setIsOneRupeeClaimed(Boolean isOneRupeeClaimed) {
        this.isOneRupeeClaimed = isOneRupeeClaimed;
    }

    public Boolean getIsRsOneActive() {
        return isRsOneActive;
    }

    public void setIsRsOneActive(Boolean isRsOneActive) {
        this.isRsOneActive = isRsOneActive;
    }

    public Boolean getIsUserConsulted() {
        return isUserConsulted;
    }

    public void setIsUserConsulted(Boolean isUserConsulted) {
        this.isUserConsulted = isUserConsulted;
    }

    public Integer getTotalEpassAvailable() {
        return totalEpassAvailable;
    }

    public void setTotalEpassAvailable(Integer totalEpassAvailable) {
        this.totalEpassAvailable = totalEpassAvailable;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object's list.
     */
    public List<UserWalletData> getUserWallet() {
        return userWallet;
    }

    public void setUserWallet(List<UserWalletData> userWallet) {
        this.userWallet = userWallet;
    }

    public ValidateUserFreeLoyaltyBonus getValidateUserFreeLoyaltyBonus() {
        return validateUserFreeLoyaltyBonus;
    }

    public void setValidateUserFreeLoyaltyBonus(ValidateUserFreeLoyaltyBonus validateUserFreeLoyaltyBonus) {
        this.validateUserFreeLoyaltyBonus = validateUserFreeLoyaltyBonus;
    }
}
