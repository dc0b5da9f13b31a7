/*
 * Top-level Gson bean for the V4 user recharge data. It holds counts and texts, two opt-in flags,
 * and three lists: RechargePackConfig entries, UserRechargePackV4 entries and UserWalletV4
 * entries, plus a UserCompletenessV4 block. Gson fills it from PascalCase keys and callers read it
 * back through the getters. Wrapper fields and lists are null whenever their keys are absent,
 * while the two primitive flags fall back to false.
 */
package com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserRechargPakV4MainData {

    /**
     * Integer, so a missing count is null rather than 0 and needs a check before arithmetic or
     * comparison.
     */
    @SerializedName("FirstRechargePackLeftCount")
    @Expose
    private Integer firstRechargePackLeftCount;
    @SerializedName("FirstRechargePackLeftText")
    @Expose
    private String firstRechargePackLeftText;
    /**
     * The field drops the "Is" prefix, but the annotation keeps the key "IsMktRepeatUser".
     * Renaming the field leaves the JSON unchanged; editing the annotation string changes it.
     */
    @SerializedName("IsMktRepeatUser")
    @Expose
    private Boolean mktRepeatUser;
    @SerializedName("OneTimeText")
    @Expose
    private String oneTimeText;
    /**
     * Primitive boolean, so a missing or JSON-null key reads as false. Its setter is
     * setAlreadyOptedStatus and its getter isAlreadyOptedStatus.
     */
    @SerializedName("IsAlreadyOptedStatus")
    @Expose
    private boolean isAlreadyOptedStatus;
    @SerializedName("WhatsOptedStatus")
    @Expose
    private boolean whatsOptedStatus;
    /**
     * A missing key leaves null, not an empty list; each entry pairs a pack id with two tokens.
     */
    @SerializedName("RechargePackConfig")
    @Expose
    private List<RechargePackConfig> rechargePackConfig;
    @SerializedName("TotalNumberOfRecharge")
    @Expose
    private Integer totalNumberOfRecharge;
    @SerializedName("UserCompleteness")
    @Expose
    private UserCompletenessV4 userCompleteness;
    /**
     * Setting null explicitly matches the default, so an absent "UserRechargePack" key still
     * leaves null rather than an empty list, and callers must check before iterating.
     */
    @SerializedName("UserRechargePack")
    @Expose
    private List<UserRechargePackV4> userRechargePack = null;
    @SerializedName("UserWallet")
    @Expose
    private List<UserWalletV4> userWallet = null;

    public Integer getFirstRechargePackLeftCount() {
        return firstRechargePackLeftCount;
    }

    public String getFirstRechargePackLeftText() {
        return firstRechargePackLeftText;
    }

    public String getOneTimeText() {
        return oneTimeText;
    }

    public List<RechargePackConfig> getRechargePackConfig() {
        return rechargePackConfig;
    }

    public Integer getTotalNumberOfRecharge() {
        return totalNumberOfRecharge;
    }

    public UserCompletenessV4 getUserCompleteness() {
        return userCompleteness;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's additions or removals are visible
     * through this object.
     */
    public List<UserRechargePackV4> getUserRechargePack() {
        return userRechargePack;
    }

    public List<UserWalletV4> getUserWallet() {
        return userWallet;
    }

    public boolean isAlreadyOptedStatus() {
        return isAlreadyOptedStatus;
    }

    /**
     * Returns a Boolean, not a boolean, so the result is null when the key was not sent, and using
     * it directly in a condition throws NullPointerException.
     */
    public Boolean isMktRepeatUser() {
        return mktRepeatUser;
    }
    public boolean isWhatsOptedStatus() {
        return whatsOptedStatus;
    }

    /**
     * The parameter name differs from the field's, so the bare assignment writes the field without
     * needing "this.".
     */
    public void setAlreadyOptedStatus(boolean alreadyOptedStatus) {
        isAlreadyOptedStatus = alreadyOptedStatus;
    }

    public void setFirstRechargePackLeftCount(Integer firstRechargePackLeftCount) {
        this.firstRechargePackLeftCount = firstRechargePackLeftCount;
    }

    public void setFirstRechargePackLeftText(String firstRechargePackLeftText) {
        this.firstRechargePackLeftText = firstRechargePackLeftText;
    }

    public void setMktRepeatUser(Boolean mktRepeatUser) {
        this.mktRepeatUser = mktRepeatUser;
    }

    public void setOneTimeText(String oneTimeText) {
        this.oneTimeText = oneTimeText;
    }

    public void setRechargePackConfig(List<RechargePackConfig> rechargePackConfig) {
        this.rechargePackConfig = rechargePackConfig;
    }

    public void setTotalNumberOfRecharge(Integer totalNumberOfRecharge) {
        this.totalNumberOfRecharge = totalNumberOfRecharge;
    }

    public void setUserCompleteness(UserCompletenessV4 userCompleteness) {
        this.userCompleteness = userCompleteness;
    }

    public void setUserRechargePack(List<UserRechargePackV4> userRechargePack) {
        this.userRechargePack = userRechargePack;
    }

    public void setUserWallet(List<UserWalletV4> userWallet) {
        this.userWallet = userWallet;
    }

    public void setWhatsOptedStatus(boolean whatsOptedStatus) {
        this.whatsOptedStatus = whatsOptedStatus;
    }
}
