/*
 * Holds one recharge record as Gson reads it: ids, order and pack names, type and status strings,
 * a creation date object, five money amounts each in its own class, and a tax percentage. It
 * computes nothing: each amount is taken as given from the JSON, and the getters return what was
 * read or last set. Every field has a boxed or object type, so any key the response omits leaves
 * that field null.
 */
package com.telvavia.phone.advice.apicall.rechargehistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListRecharge {

    @SerializedName("UserRechargeId")
    @Expose
    private Integer userRechargeId;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    @SerializedName("OrderId")
    @Expose
    private String orderId;
    @SerializedName("PackName")
    @Expose
    private String packName;
    @SerializedName("RechargeType")
    @Expose
    private String rechargeType;
    /**
     * CreatedDate is its own nested type, so with default adapters the JSON value under this key
     * must be an object; a plain string there makes Gson fail the parse.
     */
    @SerializedName("CreatedDate")
    @Expose
    private CreatedDate createdDate;
    @SerializedName("TransactionStatus")
    @Expose
    private String transactionStatus;
    /**
     * RechargeAmount, DiscountAmount, BaseAmount, ServiceTaxAmount and PaybleAmount share the same
     * four fields but are separate classes, and Gson picks each one by the declared field type.
     */
    @SerializedName("RechargeAmount")
    @Expose
    private RechargeAmount rechargeAmount;
    @SerializedName("DiscountAmount")
    @Expose
    private DiscountAmount discountAmount;
    @SerializedName("BaseAmount")
    @Expose
    private BaseAmount baseAmount;
    @SerializedName("BonusType")
    @Expose
    private String bonusType;
    @SerializedName("ServiceTaxAmount")
    @Expose
    private ServiceTaxAmount serviceTaxAmount;
    /**
     * The key spelling PaybleAmount must match the server JSON exactly; the Java field name can
     * change freely, but editing the annotation string stops Gson from filling this field.
     */
    @SerializedName("PaybleAmount")
    @Expose
    private PaybleAmount paybleAmount;
    /**
     * Kept as a plain Double rather than an amount object, so it carries no currency or string
     * form; nothing here ties it to serviceTaxAmount.
     */
    @SerializedName("ServiceTaxPercentage")
    @Expose
    private Double serviceTaxPercentage;

    public BaseAmount getBaseAmount() {
        return baseAmount;
    }

    public String getBonusType() {
        return bonusType;
    }

    public CreatedDate getCreatedDate() {
        return createdDate;
    }

    public DiscountAmount getDiscountAmount() {
        return discountAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackName() {
        return packName;
    }

    public PaybleAmount getPaybleAmount() {
        return paybleAmount;
    }

    public RechargeAmount getRechargeAmount() {
        return rechargeAmount;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public ServiceTaxAmount getServiceTaxAmount() {
        return serviceTaxAmount;
    }

    public Double getServiceTaxPercentage() {
        return serviceTaxPercentage;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public Integer getUserRechargeId() {
        return userRechargeId;
    }

    public void setBaseAmount(BaseAmount baseAmount) {
        this.baseAmount = baseAmount;
    }

    public void setBonusType(String bonusType) {
        this.bonusType = bonusType;
    }

    public void setCreatedDate(CreatedDate createdDate) {
        this.createdDate = createdDate;
    }

    public void setDiscountAmount(DiscountAmount discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setPaybleAmount(PaybleAmount paybleAmount) {
        this.paybleAmount = paybleAmount;
    }

    public void setRechargeAmount(RechargeAmount rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setServiceTaxAmount(ServiceTaxAmount serviceTaxAmount) {
        this.serviceTaxAmount = serviceTaxAmount;
    }

    public void setServiceTaxPercentage(Double serviceTaxPercentage) {
        this.serviceTaxPercentage = serviceTaxPercentage;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    public void setUserRechargeId(Integer userRechargeId) {
        this.userRechargeId = userRechargeId;
    }

}
