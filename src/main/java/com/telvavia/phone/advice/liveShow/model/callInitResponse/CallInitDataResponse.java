/*
 * Holds the data part of a call-start reply, mapped by Gson from its JSON keys: charge, currency,
 * duration and grace time, queue position, wait time, the user's wallet and an optional error.
 * CallInitDetailsResponse wraps it under "Data". UserWallet and ErrorResponse are also
 * Serializable, so the whole object can go through Java serialization. Primitive fields fall back
 * to 0 or false when a key is absent, while the boxed ones stay null. So callers must check for
 * null before unboxing them.
 */
package com.telvavia.phone.advice.liveShow.model.callInitResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CallInitDataResponse implements Serializable {

    @SerializedName("AstrologerName")
    private String astrologerName;
    /**
     * Kept as the raw JSON string; no parsing or unit conversion is done here.
     */
    @SerializedName("MaxDuration")
    private String maxDuration;
    @SerializedName("CallCharge")
    private double callCharge;
    @SerializedName("GracePeriodTime")
    private String gracePeriodTime;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("AstrologerWithQueue")
    private String astrologerWithQueue;
    @SerializedName("WaitTime")
    private String waitTime;
    /**
     * An absent key leaves 0, which cannot be told apart from a real queue number of 0.
     */
    @SerializedName("QueueNumber")
    private int queueNumber;
    @SerializedName("UserWallet")
    private UserWallet userWallet;
    /**
     * Null when the reply carries no "Error" object; callers read the error details from here
     * rather than from the wrapper's status.
     */
    @SerializedName("Error")
    private ErrorResponse errorResponse;

    /**
     * Boxed, so a missing key gives null; unboxing it straight into a boolean would throw
     * NullPointerException.
     */
    @SerializedName("IsOfferForRepeat")
    private Boolean offerForRepeat;

    /**
     * Primitive, so an absent key reads as false. The setter below lets callers override the
     * server's value after parsing.
     */
    @SerializedName("ShowCutPriceToUser")
    private boolean showCutPriceUser;

    @SerializedName("ShowCtaToUser")
    private boolean showCtaUser;

    /**
     * Boxed and nullable, unlike the primitive callCharge. The setter lets callers replace the
     * parsed value.
     */
    @SerializedName("NewUserCharge")
    private Double newUSerCharge;

    @SerializedName("RepeatUserCharge")
    private Double repeatUserCharge;

    public String getAstrologerName() {
        return astrologerName;
    }

    public String getMaxDuration() {
        return maxDuration;
    }

    public double getCallCharge() {
        return callCharge;
    }

    public String getGracePeriodTime() {
        return gracePeriodTime;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAstrologerWithQueue() {
        return astrologerWithQueue;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public int getQueueNumber() {
        return queueNumber;
    }

    public UserWallet getUserWallet() {
        return userWallet;
    }

    public Boolean getOfferForRepeat() {
        return offerForRepeat;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public boolean isShowCutPriceUser() {
        return showCutPriceUser;
    }

    public boolean isShowCtaUser() {
        return showCtaUser;
    }

    public void setShowCutPriceUser(boolean showCutPriceUser) {
        this.showCutPriceUser = showCutPriceUser;
    }

    public void setShowCtaUser(boolean showCtaUser) {
        this.showCtaUser = showCtaUser;
    }

    public Double getNewUSerCharge() {
        return newUSerCharge;
    }

    public Double getRepeatUserCharge() {
        return repeatUserCharge;
    }

    public void setNewUSerCharge(Double newUSerCharge) {
        this.newUSerCharge = newUSerCharge;
    }
}
