/*
 * Carries the cost details of a consultation as Gson maps them from JSON: contact number, minimum
 * amount, call and chat charges, maximum duration, offer flag, currency and the user's wallet. It
 * is a plain holder with getters and setters.
 */
package com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Estimate {
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("PhoneCode")
    @Expose
    private String phoneCode;
    /**
     * Amounts and durations arrive as strings, so callers parse them before any arithmetic. A
     * non-numeric value fails at that parse, not here.
     */
    @SerializedName("MinAmountRequired")
    @Expose
    private String minAmountRequired;
    @SerializedName("CallCharge")
    @Expose
    private String callCharge;
    @SerializedName("ChatCharge")
    @Expose
    private String chatCharge;
    @SerializedName("MaxDuration")
    @Expose
    private String maxDuration;
    /**
     * A boxed Boolean that is null when the key is missing. Test it with Boolean.TRUE.equals
     * rather than by unboxing.
     */
    @SerializedName("IsOfferPrice")
    @Expose
    private Boolean isOfferPrice;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * A nested object from the UserWallet key; it is null when the key is absent.
     */
    @SerializedName("UserWallet")
    @Expose
    private UserWallet userWallet;

    public String getCallCharge() {
        return callCharge;
    }

    public String getChatCharge() {
        return chatCharge;
    }

    public String getCurrency() {
        return currency;
    }

    public Boolean getIsOfferPrice() {
        return isOfferPrice;
    }

    public String getMaxDuration() {
        return maxDuration;
    }

    public String getMinAmountRequired() {
        return minAmountRequired;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public UserWallet getUserWallet() {
        return userWallet;
    }

    public void setCallCharge(String callCharge) {
        this.callCharge = callCharge;
    }

    public void setChatCharge(String chatCharge) {
        this.chatCharge = chatCharge;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIsOfferPrice(Boolean isOfferPrice) {
        this.isOfferPrice = isOfferPrice;
    }

    public void setMaxDuration(String maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMinAmountRequired(String minAmountRequired) {
        this.minAmountRequired = minAmountRequired;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUserWallet(UserWallet userWallet) {
        this.userWallet = userWallet;
    }
}
