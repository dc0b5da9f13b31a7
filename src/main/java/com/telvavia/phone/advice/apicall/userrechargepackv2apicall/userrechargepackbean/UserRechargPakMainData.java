/*
 * Gson-mapped body of the recharge pack response: wallet entries, available recharge packs, the
 * profile completeness flags, first-recharge counters and a total recharge count. The list and
 * object fields start null and remain null for any missing key.
 */
package com.telvavia.phone.advice.apicall.userrechargepackv2apicall.userrechargepackbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserRechargPakMainData {
    @Expose
    @SerializedName("UserWallet")
    private ArrayList<UserWallet> userWallet = null;
    @Expose
    @SerializedName("UserRechargePack")
    private ArrayList<UserRechargePack> userRechargePack = null;
    @Expose
    @SerializedName("UserCompleteness")
    private UserCompleteness userCompleteness;
    /**
     * Boxed Integer, so an absent "FirstRechargePackLeftCount" is null, which differs from an
     * explicit 0.
     */
    @Expose
    @SerializedName("FirstRechargePackLeftCount")
    private Integer firstRechargePackLeftCount;
    @Expose
    @SerializedName("FirstRechargePackLeftText")
    private String firstRechargePackLeftText;

    @SerializedName("TotalNumberOfRecharge")
    private int TotalNumberOfRecharge;
    public int getTotalNumberOfRecharge() {
        return TotalNumberOfRecharge;
    }
    public void setTotalNumberOfRecharge(int totalNumberOfRecharge) {
        TotalNumberOfRecharge = totalNumberOfRecharge;
    }

    public String getFirstRechargePackLeftText() {
        return firstRechargePackLeftText;
    }

    public void setFirstRechargePackLeftText(String firstRechargePackLeftText) {
        this.firstRechargePackLeftText = firstRechargePackLeftText;
    }

    public Integer getFirstRechargePackLeftCount() {
        return firstRechargePackLeftCount;
    }

    public void setFirstRechargePackLeftCount(Integer firstRechargePackLeftCount) {
        this.firstRechargePackLeftCount = firstRechargePackLeftCount;
    }

    public ArrayList<UserWallet> getUserWallet() {
        return userWallet;
    }

    public void setUserWallet(ArrayList<UserWallet> userWallet) {
        this.userWallet = userWallet;
    }

    public ArrayList<UserRechargePack> getUserRechargePack() {
        return userRechargePack;
    }

    public void setUserRechargePack(ArrayList<UserRechargePack> userRechargePack) {
        this.userRechargePack = userRechargePack;
    }

    public UserCompleteness getUserCompleteness() {
        return userCompleteness;
    }

    public void setUserCompleteness(UserCompleteness userCompleteness) {
        this.userCompleteness = userCompleteness;
    }
}
