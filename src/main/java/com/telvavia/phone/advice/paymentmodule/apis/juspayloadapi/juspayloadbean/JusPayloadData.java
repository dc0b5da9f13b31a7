/*
 * Holds one data object that Gson parses from a response, mapping each capitalised JSON key, such
 * as "MerchantId" or "SignaturePayload", onto a private field with a plain getter and setter.
 * Every field is a String except BetaAssets, which is a Boolean, so any key missing from the JSON
 * leaves its field null rather than a default. The setters store what they are given without
 * checks. JusPayloadMainData carries an instance of this class under its "Data" key.
 */
package com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JusPayloadData {
    @Expose
    @SerializedName("Action")
    private String action;
    /**
     * This is a boxed Boolean rather than a primitive, so a missing "BetaAssets" key yields null
     * instead of false, and callers that unbox it must handle that.
     */
    @Expose
    @SerializedName("BetaAssets")
    private Boolean betaAssets;
    @Expose
    @SerializedName("ClientId")
    private String clientId;
    @Expose
    @SerializedName("Environment")
    private String environment;
    @Expose
    @SerializedName("JusPayService")
    private String jusPayService;
    @Expose
    @SerializedName("LogLevel")
    private String logLevel;
    @Expose
    @SerializedName("MerchantId")
    private String merchantId;
    @Expose
    @SerializedName("MerchantKeyId")
    private String merchantKeyId;
    @Expose
    @SerializedName("RequestId")
    private String requestId;
    /**
     * Signature and SignaturePayload arrive as separate strings, and this class neither computes
     * one from the other nor checks one against the other.
     */
    @Expose
    @SerializedName("Signature")
    private String signature;
    @Expose
    @SerializedName("SignaturePayload")
    private String signaturePayload;

    public String getAction() {
        return action;
    }

    public Boolean getBetaAssets() {
        return betaAssets;
    }

    public String getClientId() {
        return clientId;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getJusPayService() {
        return jusPayService;
    }

    public String getLogLevel() {
        return logLevel;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantKeyId() {
        return merchantKeyId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSignature() {
        return signature;
    }

    public String getSignaturePayload() {
        return signaturePayload;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBetaAssets(Boolean betaAssets) {
        this.betaAssets = betaAssets;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setJusPayService(String jusPayService) {
        this.jusPayService = jusPayService;
    }

    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantKeyId(String merchantKeyId) {
        this.merchantKeyId = merchantKeyId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSignaturePayload(String signaturePayload) {
        this.signaturePayload = signaturePayload;
    }

}
