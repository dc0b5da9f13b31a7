/*
 * Groups one Gson-mapped estimate: call and chat charges, the minimum amount required, the user's
 * wallet, an offer-price flag, a maximum duration, and the phone code and number. Gson fills the
 * nested objects from matching JSON objects, and any missing key leaves its field null, so every
 * getter here can return null. The setters only replace references and check nothing.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Estimate {

    @SerializedName("CallCharge")
    @Expose
    private CallCharge callCharge;
    @SerializedName("ChatCharge")
    @Expose
    private ChatCharge chatCharge;
    /**
     * A boxed Boolean, so getIsOfferPrice returns null when IsOfferPrice is absent, and testing it
     * directly in an if unboxes it and throws.
     */
    @SerializedName("IsOfferPrice")
    @Expose
    private Boolean isOfferPrice;
    /**
     * The duration is kept as the raw string from the reply, with no unit or parsing applied here.
     */
    @SerializedName("MaxDuration")
    @Expose
    private String maxDuration;
    @SerializedName("MinAmountRequired")
    @Expose
    private MinAmountRequired minAmountRequired;
    @SerializedName("PhoneCode")
    @Expose
    private String phoneCode;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;

    @SerializedName("UserWallet")
    @Expose
    private UserWallet userWallet;

    public CallCharge getCallCharge() {
        return callCharge;
    }

    public ChatCharge getChatCharge() {
        return chatCharge;
    }

    public Boolean getIsOfferPrice() {
        return isOfferPrice;
    }

    public String getMaxDuration() {
        return maxDuration;
    }

    public MinAmountRequired getMinAmountRequired() {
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

    public void setCallCharge(CallCharge callCharge) {
        this.callCharge = callCharge;
    }

    public void setChatCharge(ChatCharge chatCharge) {
        this.chatCharge = chatCharge;
    }

    public void setIsOfferPrice(Boolean isOfferPrice) {
        this.isOfferPrice = isOfferPrice;
    }

    public void setMaxDuration(String maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMinAmountRequired(MinAmountRequired minAmountRequired) {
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
