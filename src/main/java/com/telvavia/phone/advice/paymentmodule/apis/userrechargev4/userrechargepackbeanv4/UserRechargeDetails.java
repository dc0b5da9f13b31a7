/*
 * Holds the parsed body of a user recharge details response, mapped from JSON through Gson
 * annotations, and nests the pack list, pack configuration list, completeness and wallet amount
 * beans. Callers read it after deserialization, and the setters let code build or adjust an
 * instance by hand.
 */
package com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserRechargeDetails {

    /**
     * Primitive int, so a response without this key yields 0 rather than null. The boxed Integer
     * and Boolean fields below stay null when their keys are absent.
     */
    @SerializedName("FirstRechargePackLeftCount")
    @Expose
    private int FirstRechargePackLeftCount;
    @SerializedName("FirstRechargePackLeftText")
    @Expose
    private String FirstRechargePackLeftText;
    /**
     * Boxed Boolean is a three-state value (true, false or null when missing), so unboxing it in a
     * condition without a null check throws NullPointerException.
     */
    @SerializedName("IsAlreadyOptedStatus")
    @Expose
    private Boolean isAlreadyOptedStatus;
    @SerializedName("IsLowBalance")
    @Expose
    private Boolean isLowBalance;
    @SerializedName("IsMktRepeatUser")
    @Expose
    private Boolean isMktRepeatUser;
    /**
     * Both lists are null, not empty, when the key is missing, so iterate only after a null check.
     */
    @SerializedName("RechargePack")
    @Expose
    private List<RechargePack> rechargePack;
    @SerializedName("RechargePackConfig")
    @Expose
    private List<RechargePackConfig> rechargePackConfig;
    @SerializedName("TotalNumberOfRecharge")
    @Expose
    private Integer totalNumberOfRecharge;
    @SerializedName("UserCompleteness")
    @Expose
    private UserCompleteness userCompleteness;
    /**
     * The wallet amount keeps its value as a Double, unlike WalletAmountV4, which stores it as a
     * String.
     */
    @SerializedName("UserWalletAmount")
    @Expose
    private UserWalletAmount userWalletAmount;

    public int getFirstRechargePackLeftCount() {
        return FirstRechargePackLeftCount;
    }

    public String getFirstRechargePackLeftText() {
        return FirstRechargePackLeftText;
    }

    public Boolean getIsAlreadyOptedStatus() {
        return isAlreadyOptedStatus;
    }

    public Boolean getIsLowBalance() {
        return isLowBalance;
    }

    public Boolean getIsMktRepeatUser() {
        return isMktRepeatUser;
    }

    public List<RechargePack> getRechargePack() {
        return rechargePack;
    }

    public List<RechargePackConfig> getRechargePackConfig() {
        return rechargePackConfig;
    }

    public Integer getTotalNumberOfRecharge() {
        return totalNumberOfRecharge;
    }

    public UserCompleteness getUserCompleteness() {
        return userCompleteness;
    }

    public UserWalletAmount getUserWalletAmount() {
        return userWalletAmount;
    }

    public void setFirstRechargePackLeftCount(int firstRechargePackLeftCount) {
        // No this-prefix is needed because the parameter differs from the field only in the case
        // of its first letter.
        FirstRechargePackLeftCount = firstRechargePackLeftCount;
    }

    public void setFirstRechargePackLeftText(String firstRechargePackLeftText) {
        FirstRechargePackLeftText = firstRechargePackLeftText;
    }

    public void setIsAlreadyOptedStatus(Boolean alreadyOptedStatus) {
        isAlreadyOptedStatus = alreadyOptedStatus;
    }

    public void setIsLowBalance(Boolean lowBalance) {
        isLowBalance = lowBalance;
    }

    public void setIsMktRepeatUser(Boolean mktRepeatUser) {
        isMktRepeatUser = mktRepeatUser;
    }

    public void setRechargePack(List<RechargePack> rechargePack) {
        this.rechargePack = rechargePack;
    }

    public void setRechargePackConfig(List<RechargePackConfig> rechargePackConfig) {
        this.rechargePackConfig = rechargePackConfig;
    }

    public void setTotalNumberOfRecharge(Integer totalNumberOfRecharge) {
        this.totalNumberOfRecharge = totalNumberOfRecharge;
    }

    public void setUserCompleteness(UserCompleteness userCompleteness) {
        this.userCompleteness = userCompleteness;
    }

    public void setUserWalletAmount(UserWalletAmount userWalletAmount) {
        this.userWalletAmount = userWalletAmount;
    }
}
