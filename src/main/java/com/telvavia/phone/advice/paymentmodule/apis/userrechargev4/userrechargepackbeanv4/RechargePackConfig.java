/*
 * Holds a UserRechargePackId together with two token strings, read by Gson from entries of the
 * "RechargePackConfig" array in UserRechargPakV4MainData. Its id uses the same JSON key as
 * RechargePack's id, but nothing here checks that the two match or that either token is present,
 * and each field is null when its key is missing.
 */
package com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargePackConfig {

    @SerializedName("PrimaryAccessToken")
    @Expose
    private String primaryAccessToken;
    @SerializedName("SecondaryAccessToken")
    @Expose
    private String secondaryAccessToken;
    @SerializedName("UserRechargePackId")
    @Expose
    private Integer userRechargePackId;

    public String getPrimaryAccessToken() {
        return primaryAccessToken;
    }

    public String getSecondaryAccessToken() {
        return secondaryAccessToken;
    }

    public Integer getUserRechargePackId() {
        return userRechargePackId;
    }

    public void setPrimaryAccessToken(String primaryAccessToken) {
        this.primaryAccessToken = primaryAccessToken;
    }

    public void setSecondaryAccessToken(String secondaryAccessToken) {
        this.secondaryAccessToken = secondaryAccessToken;
    }

    public void setUserRechargePackId(Integer userRechargePackId) {
        this.userRechargePackId = userRechargePackId;
    }
}
