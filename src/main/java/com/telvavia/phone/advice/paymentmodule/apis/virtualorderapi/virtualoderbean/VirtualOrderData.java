/*
 * Holds the Data part of a VirtualOrderMainResponse: pack id and name, discount code and id,
 * loyalty points, the tax percentage and six nested amount objects, each bound by Gson from the
 * JSON key named in its SerializedName. Gson fills fields by reflection and calls neither setters
 * nor getters, so renaming a field or accessor leaves the JSON mapping unchanged, while changing a
 * SerializedName string breaks it. Every field is a reference type that starts null, and any key
 * the reply omits stays null.
 */
package com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VirtualOrderData {

    /**
     * Top-level currency, kept apart from the Currency inside each nested amount; nothing here
     * checks that they agree.
     */
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * Boxed Boolean, so three states: true, false, or null when the key is absent.
     */
    @SerializedName("IsSessionRechargePack")
    @Expose
    private Boolean isSessionRechargePack;
    @SerializedName("LoyaltyPoint")
    @Expose
    private Integer loyaltyPoint;
    /**
     * Each nested amount has its own class with the same four fields, so Gson picks the type from
     * this declared field, and a missing key leaves it null rather than an empty amount.
     */
    @SerializedName("NegativeDiscountAmount")
    @Expose
    private NegativeDiscountAmount negativeDiscountAmount;
    @SerializedName("PackAmount")
    @Expose
    private PackAmount packAmount;
    @SerializedName("PackName")
    @Expose
    private String packName;
    @SerializedName("PaybleAmount")
    @Expose
    private PaybleAmount paybleAmount;
    @SerializedName("PositiveDiscountAmount")
    @Expose
    private PositiveDiscountAmount positiveDiscountAmount;
    @SerializedName("RechargeAmount")
    @Expose
    private RechargeAmount rechargeAmount;
    @SerializedName("ServiceTaxAmount")
    @Expose
    private ServiceTaxAmount serviceTaxAmount;
    /**
     * Bound as Integer, so a whole number like 18 reads fine, while a fractional JSON value such
     * as 18.5 makes Gson throw a JsonSyntaxException for the whole reply.
     */
    @SerializedName("ServiceTaxPercentage")
    @Expose
    private Integer serviceTaxPercentage;
    @SerializedName("UserRechargeDiscountCode")
    @Expose
    private String userRechargeDiscountCode;
    @SerializedName("UserRechargeDiscountId")
    @Expose
    private Integer userRechargeDiscountId;
    @SerializedName("UserRechargePackId")
    @Expose
    private Integer userRechargePackId;

    public String getCurrency() {
        return currency;
    }

    /**
     * Gson reads the field itself, so this getter's name plays no part in parsing; unboxing its
     * result to boolean throws NullPointerException when it is null.
     */
    public Boolean getIsSessionRechargePack() {
        return isSessionRechargePack;
    }

    public Integer getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public NegativeDiscountAmount getNegativeDiscountAmount() {
        return negativeDiscountAmount;
    }

    public PackAmount getPackAmount() {
        return packAmount;
    }

    public String getPackName() {
        return packName;
    }

    public PaybleAmount getPaybleAmount() {
        return paybleAmount;
    }

    public PositiveDiscountAmount getPositiveDiscountAmount() {
        return positiveDiscountAmount;
    }

    public RechargeAmount getRechargeAmount() {
        return rechargeAmount;
    }

    public ServiceTaxAmount getServiceTaxAmount() {
        return serviceTaxAmount;
    }

    public Integer getServiceTaxPercentage() {
        return serviceTaxPercentage;
    }

    public String getUserRechargeDiscountCode() {
        return userRechargeDiscountCode;
    }

    public Integer getUserRechargeDiscountId() {
        return userRechargeDiscountId;
    }

    public Integer getUserRechargePackId() {
        return userRechargePackId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIsSessionRechargePack(Boolean isSessionRechargePack) {
        this.isSessionRechargePack = isSessionRechargePack;
    }

    public void setLoyaltyPoint(Integer loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

    public void setNegativeDiscountAmount(NegativeDiscountAmount negativeDiscountAmount) {
        this.negativeDiscountAmount = negativeDiscountAmount;
    }

    public void setPackAmount(PackAmount packAmount) {
        this.packAmount = packAmount;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setPaybleAmount(PaybleAmount paybleAmount) {
        this.paybleAmount = paybleAmount;
    }

    public void setPositiveDiscountAmount(PositiveDiscountAmount positiveDiscountAmount) {
        this.positiveDiscountAmount = positiveDiscountAmount;
    }

    public void setRechargeAmount(RechargeAmount rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setServiceTaxAmount(ServiceTaxAmount serviceTaxAmount) {
        this.serviceTaxAmount = serviceTaxAmount;
    }

    public void setServiceTaxPercentage(Integer serviceTaxPercentage) {
        this.serviceTaxPercentage = serviceTaxPercentage;
    }

    public void setUserRechargeDiscountCode(String userRechargeDiscountCode) {
        this.userRechargeDiscountCode = userRechargeDiscountCode;
    }

    public void setUserRechargeDiscountId(Integer userRechargeDiscountId) {
        this.userRechargeDiscountId = userRechargeDiscountId;
    }

    public void setUserRechargePackId(Integer userRechargePackId) {
        this.userRechargePackId = userRechargePackId;
    }

}
