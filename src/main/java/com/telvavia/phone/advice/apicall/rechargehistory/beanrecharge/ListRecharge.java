/*
 * Carries one recharge record from the history response, with each field filled by Gson from the
 * JSON key named in its SerializedName annotation. The money values arrive as nested objects of
 * their own types, while identifiers are boxed Integers and labels are plain Strings. The getters
 * and setters only read and write the fields, with no checks or conversion. A key missing from the
 * JSON therefore leaves its field null, and callers must test for that before unboxing or
 * dereferencing.
 */
package com.telvavia.phone.advice.apicall.rechargehistory.beanrecharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.rechargehistory.BaseAmount;
import com.telvavia.phone.advice.apicall.rechargehistory.CreatedDate;
import com.telvavia.phone.advice.apicall.rechargehistory.DiscountAmount;
import com.telvavia.phone.advice.apicall.rechargehistory.PaybleAmount;
import com.telvavia.phone.advice.apicall.rechargehistory.RechargeAmount;
import com.telvavia.phone.advice.apicall.rechargehistory.ServiceTaxAmount;

public class ListRecharge {

    /**
     * Boxed, so an absent key stays null; unboxing it to int without a check throws
     * NullPointerException.
     */
    @SerializedName("UserRechargeId")
    @Expose
    private Integer userRechargeId;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    @SerializedName("BaseAmount")
    @Expose
    private BaseAmount baseAmount;
    @SerializedName("DiscountAmount")
    @Expose
    private DiscountAmount discountAmount;
    /**
     * A Double rather than one of the wrapper amount types, so it is read directly as a number;
     * like the other boxed fields it is null when the key is missing.
     */
    @SerializedName("ServiceTaxPercentage")
    @Expose
    private Double serviceTaxPercentage;
    @SerializedName("ServiceTaxAmount")
    @Expose
    private ServiceTaxAmount serviceTaxAmount;
    /**
     * The key is spelled "PaybleAmount" in the JSON, so the annotation must keep that spelling
     * even if the Java field is renamed, or Gson will leave this field null.
     */
    @SerializedName("PaybleAmount")
    @Expose
    private PaybleAmount paybleAmount;
    @SerializedName("RechargeAmount")
    @Expose
    private RechargeAmount rechargeAmount;
    /**
     * Type and status values are kept as the raw strings the server sends; nothing here checks
     * them against a fixed set.
     */
    @SerializedName("RechargeType")
    @Expose
    private String rechargeType;
    @SerializedName("TransactionStatus")
    @Expose
    private String transactionStatus;
    @SerializedName("OrderId")
    @Expose
    private String orderId;
    @SerializedName("PackName")
    @Expose
    private String packName;
    @SerializedName("BonusType")
    @Expose
    private String bonusType;
    /**
     * Decoded into the CreatedDate type rather than a java.util.Date, and this class does no date
     * parsing of its own.
     */
    @SerializedName("CreatedDate")
    @Expose
    private CreatedDate createdDate;

    public Integer getUserRechargeId() {
        return userRechargeId;
    }

    public void setUserRechargeId(Integer userRechargeId) {
        this.userRechargeId = userRechargeId;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    public BaseAmount getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(BaseAmount baseAmount) {
        this.baseAmount = baseAmount;
    }

    public DiscountAmount getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(DiscountAmount discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Double getServiceTaxPercentage() {
        return serviceTaxPercentage;
    }

    public void setServiceTaxPercentage(Double serviceTaxPercentage) {
        this.serviceTaxPercentage = serviceTaxPercentage;
    }

    public ServiceTaxAmount getServiceTaxAmount() {
        return serviceTaxAmount;
    }

    public void setServiceTaxAmount(ServiceTaxAmount serviceTaxAmount) {
        this.serviceTaxAmount = serviceTaxAmount;
    }

    public PaybleAmount getPaybleAmount() {
        return paybleAmount;
    }

    public void setPaybleAmount(PaybleAmount paybleAmount) {
        this.paybleAmount = paybleAmount;
    }

    public RechargeAmount getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(RechargeAmount rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getBonusType() {
        return bonusType;
    }

    public void setBonusType(String bonusType) {
        this.bonusType = bonusType;
    }

    public CreatedDate getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(CreatedDate createdDate) {
        this.createdDate = createdDate;
    }

}
