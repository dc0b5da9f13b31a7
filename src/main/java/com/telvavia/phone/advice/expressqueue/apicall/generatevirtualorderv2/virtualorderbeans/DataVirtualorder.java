/*
 * Gson model of the Data object in a virtual-order response: each field is bound to its JSON key
 * by @SerializedName and exposed through a getter and setter that store and return the value
 * unchanged. Money figures arrive as separate nested objects of one shape (Currency, CurrencySign,
 * Value, ValueStr), while flags, counts and ids use boxed types. A key missing from the JSON
 * therefore leaves null instead of false or 0, and callers must null-check before unboxing.
 */
package com.telvavia.phone.advice.expressqueue.apicall.generatevirtualorderv2.virtualorderbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataVirtualorder {

    /**
     * Top-level currency text, held apart from the Currency inside each nested amount object;
     * nothing here links the two.
     */
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("ExtraTalkTime")
    @Expose
    private ExtraTalkTime extraTalkTime;
    /**
     * Boolean wrapper: true, false, or null when absent; unboxing a null, as in an if test, throws
     * NullPointerException.
     */
    @SerializedName("IsExpressQueuePack")
    @Expose
    private Boolean isExpressQueuePack;
    @SerializedName("IsSessionRechargePack")
    @Expose
    private Boolean isSessionRechargePack;
    /**
     * Integer, so a JSON 50 or 50.0 reads as 50, while 50.5 makes Gson's parse fail.
     */
    @SerializedName("LoyaltyPoint")
    @Expose
    private Integer loyaltyPoint;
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
     * Whole-number percentage: 18 is accepted and 18.5 is rejected by Gson's Integer parsing; no
     * amount is computed from it here.
     */
    @SerializedName("ServiceTaxPercentage")
    @Expose
    private Integer serviceTaxPercentage;
    /**
     * Typed Object, so Gson builds whatever the JSON holds: text becomes a String, a number such
     * as 7 becomes Double 7.0, an object becomes a map, and null stays null.
     */
    @SerializedName("UserRechargeDiscountCode")
    @Expose
    private Object userRechargeDiscountCode;
    /**
     * Same Object typing as the code above; callers must cast to the type Gson produced, not to
     * Integer.
     */
    @SerializedName("UserRechargeDiscountId")
    @Expose
    private Object userRechargeDiscountId;
    @SerializedName("UserRechargePackId")
    @Expose
    private Integer userRechargePackId;

    /**
     * Getters return the held references, so a nested amount object fetched here and then changed
     * by the caller also changes this object.
     */
    public String getCurrency() {
        return currency;
    }

    public ExtraTalkTime getExtraTalkTime() {
        return extraTalkTime;
    }

    public Boolean getIsExpressQueuePack() {
        return isExpressQueuePack;
    }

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

    public Object getUserRechargeDiscountCode() {
        return userRechargeDiscountCode;
    }

    public Object getUserRechargeDiscountId() {
        return userRechargeDiscountId;
    }

    public Integer getUserRechargePackId() {
        return userRechargePackId;
    }

    /**
     * Setters store the argument as given with no checks; passing null clears the field.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExtraTalkTime(ExtraTalkTime extraTalkTime) {
        this.extraTalkTime = extraTalkTime;
    }

    public void setIsExpressQueuePack(Boolean isExpressQueuePack) {
        this.isExpressQueuePack = isExpressQueuePack;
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

    public void setUserRechargeDiscountCode(Object userRechargeDiscountCode) {
        this.userRechargeDiscountCode = userRechargeDiscountCode;
    }

    public void setUserRechargeDiscountId(Object userRechargeDiscountId) {
        this.userRechargeDiscountId = userRechargeDiscountId;
    }

    public void setUserRechargePackId(Integer userRechargePackId) {
        this.userRechargePackId = userRechargePackId;
    }

}
