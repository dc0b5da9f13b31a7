/*
 * Models an estimate object in a validation response, tying nested charge, minimum-amount and
 * wallet objects to offer, duration and phone fields. Gson builds the whole tree in one pass,
 * creating a CallCharge, ChatCharge, MinAmountRequired and UserWallet from the matching nested
 * JSON objects and leaving any missing one null. Code that reads the estimate must therefore
 * null-check each nested object before reaching into its fields, as in getCallCharge().getValue().
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Estimate {

    @SerializedName("CallCharge")
    @Expose
    private CallCharge callCharge;
    @SerializedName("ChatCharge")
    @Expose
    private ChatCharge chatCharge;
    @SerializedName("IsOfferPrice")
    @Expose
    private Boolean isOfferPrice;
    @SerializedName("MaxDuration")
    @Expose
    private String maxDuration;
    @SerializedName("MinAmountRequired")
    @Expose
    private MinAmountRequired minAmountRequired;
    @SerializedName("PhoneCode")
    @Expose
    private String phoneCode;
    /**
     * PhoneCode and PhoneNumber are kept as separate strings, and nothing here joins them.
     */
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("UserWallet")
    @Expose
    private UserWallet userWallet;

    /**
     * 
     * @return
     *     The callCharge
     */
    public CallCharge getCallCharge() {
        return callCharge;
    }



    /**
     * 
     * @return
     *     The chatCharge
     */
    public ChatCharge getChatCharge() {
        return chatCharge;
    }



    /**
     * 
     * @return
     *     The isOfferPrice
     */
    public Boolean getIsOfferPrice() {
        return isOfferPrice;
    }



    /**
     * 
     * @return
     *     The maxDuration
     */
    public String getMaxDuration() {
        return maxDuration;
    }



    /**
     * 
     * @return
     *     The minAmountRequired
     */
    public MinAmountRequired getMinAmountRequired() {
        return minAmountRequired;
    }



    /**
     * 
     * @return
     *     The phoneCode
     */
    public String getPhoneCode() {
        return phoneCode;
    }



    /**
     * 
     * @return
     *     The phoneNumber
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }



    /**
     * 
     * @return
     *     The userWallet
     */
    public UserWallet getUserWallet() {
        return userWallet;
    }



    /**
     * 
     * @param callCharge
     *     The CallCharge
     */
    public void setCallCharge(CallCharge callCharge) {
        this.callCharge = callCharge;
    }



    /**
     * 
     * @param chatCharge
     *     The ChatCharge
     */
    public void setChatCharge(ChatCharge chatCharge) {
        this.chatCharge = chatCharge;
    }



    /**
     * 
     * @param isOfferPrice
     *     The IsOfferPrice
     */
    public void setIsOfferPrice(Boolean isOfferPrice) {
        this.isOfferPrice = isOfferPrice;
    }



    /**
     * 
     * @param maxDuration
     *     The MaxDuration
     */
    public void setMaxDuration(String maxDuration) {
        this.maxDuration = maxDuration;
    }



    /**
     * 
     * @param minAmountRequired
     *     The MinAmountRequired
     */
    public void setMinAmountRequired(MinAmountRequired minAmountRequired) {
        this.minAmountRequired = minAmountRequired;
    }



    /**
     * 
     * @param phoneCode
     *     The PhoneCode
     */
    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }



    /**
     * 
     * @param phoneNumber
     *     The PhoneNumber
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }



    /**
     * 
     * @param userWallet
     *     The UserWallet
     */
    public void setUserWallet(UserWallet userWallet) {
        this.userWallet = userWallet;
    }

}
