/*
 * Result of a transaction-init call as parsed by Gson, holding the values the server returns:
 * order and request identifiers, merchant and client identifiers, a signature, customer contact
 * details, a callback URL and an Amount. Each field maps one capitalised JSON key through
 * @SerializedName and has a plain getter and setter with no checks. Amount is the only nested
 * object, BetaAssets is a boxed Boolean and all other fields are Strings, so missing keys read as
 * null. JuspayTranInitData holds an instance under its "JusPayInitTranResult" key.
 */
package com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JusPayInitTranResult {
    @Expose
    @SerializedName("Action")
    private String action;
    /**
     * The nested Amount has its own Value and ValueStr. It sits beside the flat Currency and
     * CurrencyCode strings, and this class keeps none of them consistent with the others.
     */
    @Expose
    @SerializedName("Amount")
    private Amount amount;
    /**
     * This is boxed, so an absent key gives null instead of false.
     */
    @Expose
    @SerializedName("BetaAssets")
    private Boolean betaAssets;
    /**
     * Kept as a plain String, which is neither parsed nor validated here.
     */
    @Expose
    @SerializedName("CallBackUrl")
    private String callBackUrl;
    @Expose
    @SerializedName("ClientId")
    private String clientId;
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("CurrencyCode")
    private String currencyCode;
    @Expose
    @SerializedName("CustomerId")
    private String customerId;
    @Expose
    @SerializedName("Description")
    private String description;
    /**
     * The contact fields here and below come back null whenever the server omits their keys.
     */
    @Expose
    @SerializedName("EmailAddress")
    private String emailAddress;
    @Expose
    @SerializedName("Environment")
    private String environment;
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("JusPayService")
    private String jusPayService;
    @Expose
    @SerializedName("Language")
    private String language;
    @Expose
    @SerializedName("LastName")
    private String lastName;
    @Expose
    @SerializedName("MerchantId")
    private String merchantId;
    @Expose
    @SerializedName("MerchantKeyId")
    private String merchantKeyId;
    @Expose
    @SerializedName("MobileNumber")
    private String mobileNumber;
    /**
     * OrderDetails is a single String even if it holds structured text, and any parsing is left to
     * the reader.
     */
    @Expose
    @SerializedName("OrderDetails")
    private String orderDetails;
    /**
     * OrderId and RequestId are separate strings, and no link between them is enforced here.
     */
    @Expose
    @SerializedName("OrderId")
    private String orderId;
    @Expose
    @SerializedName("RequestId")
    private String requestId;
    /**
     * The signature is carried exactly as received, and nothing here verifies it against the other
     * fields.
     */
    @Expose
    @SerializedName("Signature")
    private String signature;
    @Expose
    @SerializedName("UserToken")
    private String userToken;

    public String getAction() {
        return action;
    }

    public Amount getAmount() {
        return amount;
    }

    public Boolean getBetaAssets() {
        return betaAssets;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDescription() {
        return description;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getJusPayService() {
        return jusPayService;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantKeyId() {
        return merchantKeyId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOrderDetails() {
        return orderDetails;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSignature() {
        return signature;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public void setBetaAssets(Boolean betaAssets) {
        this.betaAssets = betaAssets;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setJusPayService(String jusPayService) {
        this.jusPayService = jusPayService;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantKeyId(String merchantKeyId) {
        this.merchantKeyId = merchantKeyId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOrderDetails(String orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
