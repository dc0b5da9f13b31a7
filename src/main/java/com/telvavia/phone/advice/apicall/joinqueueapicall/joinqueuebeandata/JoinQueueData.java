/*
 * Groups the sections of a join-queue result that Gson fills from the JSON keys Error, UserWallet,
 * CallQueuedEstimated, Redial and LoyaltyPoint. Each key maps to a nested bean or a boxed number.
 * A section absent from the JSON stays null, so readers should null-check each getter before use.
 */
package com.telvavia.phone.advice.apicall.joinqueueapicall.joinqueuebeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JoinQueueData {


    @SerializedName("Error")
    @Expose
    private Errorm error;
    @SerializedName("UserWallet")
    @Expose
    private UserWallet userWallet;
    @SerializedName("CallQueuedEstimated")
    @Expose
    private CallQueuedEstimated callQueuedEstimated;
    @SerializedName("Redial")
    @Expose
    private Redial redial;
    /**
     * Loyalty points arrive as a whole-number Integer, and a missing or null JSON value leaves the
     * field null.
     */
    @SerializedName("LoyaltyPoint")
    @Expose
    private Integer loyaltyPoint;

    public Errorm getError() {
        return error;
    }

    public void setError(Errorm error) {
        this.error = error;
    }

    public UserWallet getUserWallet() {
        return userWallet;
    }

    public void setUserWallet(UserWallet userWallet) {
        this.userWallet = userWallet;
    }

    public CallQueuedEstimated getCallQueuedEstimated() {
        return callQueuedEstimated;
    }

    public void setCallQueuedEstimated(CallQueuedEstimated callQueuedEstimated) {
        this.callQueuedEstimated = callQueuedEstimated;
    }

    public Redial getRedial() {
        return redial;
    }

    public void setRedial(Redial redial) {
        this.redial = redial;
    }

    public Integer getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public void setLoyaltyPoint(Integer loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }


}
