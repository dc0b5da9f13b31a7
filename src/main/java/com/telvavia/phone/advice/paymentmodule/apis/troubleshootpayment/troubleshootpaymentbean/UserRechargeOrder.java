/*
 * Maps one recharge order: six nested amount objects, identifiers, loyalty details, transaction
 * status and user names. Gson sets the fields by their @SerializedName keys and does not use the
 * getters or setters. Renaming a getter such as getIsShowLoyalty therefore has no effect on
 * parsing. Every field is a reference type, so any key missing from the JSON leaves null.
 */
package com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment.troubleshootpaymentbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRechargeOrder {

    /**
     * The six amount fields each map to a class with the same Currency, CurrencySign, Value and
     * ValueStr keys.
     */
    @Expose
    @SerializedName("BaseAmount")
    private BaseAmount baseAmount;
    @Expose
    @SerializedName("CreatedDate")
    private CreatedDate createdDate;
    /**
     * DiscountCode, ExtraTalkTime, UserLastName and UserRechargeId are typed Object. Gson gives
     * them the natural JSON shape: a String, a Double for any number (so 12 arrives as 12.0), a
     * Boolean, a map, a list or null.
     */
    @Expose
    @SerializedName("DiscountCode")
    private Object discountCode;
    @Expose
    @SerializedName("ExtraTalkTime")
    private Object extraTalkTime;
    /**
     * Boxed Boolean. Testing it directly in an if statement throws NullPointerException when
     * "IsShowLoyalty" was missing.
     */
    @Expose
    @SerializedName("IsShowLoyalty")
    private Boolean isShowLoyalty;
    @Expose
    @SerializedName("LoyaltyMessage")
    private String loyaltyMessage;
    /**
     * Boxed Integer. A missing "LoyaltyPoint" key stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("LoyaltyPoint")
    private Integer loyaltyPoint;
    @Expose
    @SerializedName("NegativeDiscountAmount")
    private NegativeDiscountAmount negativeDiscountAmount;
    /**
     * The String orderId and the Integer userRechargeOrderId come from separate keys and are never
     * derived from each other.
     */
    @Expose
    @SerializedName("OrderId")
    private String orderId;
    @Expose
    @SerializedName("PaybleAmount")
    private PaybleAmount paybleAmount;
    /**
     * Stored independently of the PaymentGateway key on the enclosing troubleshoot result, so the
     * two values can differ.
     */
    @Expose
    @SerializedName("PaymentGateway")
    private String paymentGateway;
    @Expose
    @SerializedName("PositiveDiscountAmount")
    private PositiveDiscountAmount positiveDiscountAmount;
    @Expose
    @SerializedName("RechargeAmount")
    private RechargeAmount rechargeAmount;
    @Expose
    @SerializedName("ServiceTaxAmount")
    private ServiceTaxAmount serviceTaxAmount;
    @Expose
    @SerializedName("ServiceTaxPercentage")
    private Double serviceTaxPercentage;
    /**
     * Kept as the raw text sent by the server. No set of allowed values is checked here.
     */
    @Expose
    @SerializedName("TransactionStatus")
    private String transactionStatus;
    @Expose
    @SerializedName("UserFirstName")
    private String userFirstName;
    /**
     * Typed Object, unlike the String first name, so callers must check its runtime type before
     * treating it as text.
     */
    @Expose
    @SerializedName("UserLastName")
    private Object userLastName;
    /**
     * Boxed Integer, so a login ID too large for an int would fail parsing rather than wrap
     * around.
     */
    @Expose
    @SerializedName("UserLoginId")
    private Integer userLoginId;
    @Expose
    @SerializedName("UserRechargeId")
    private Object userRechargeId;
    @Expose
    @SerializedName("UserRechargeOrderId")
    private Integer userRechargeOrderId;
    @Expose
    @SerializedName("UserRechargePackId")
    private Integer userRechargePackId;
    @Expose
    @SerializedName("UserRechargePackName")
    private String userRechargePackName;

    public BaseAmount getBaseAmount() {
        return baseAmount;
    }

    public CreatedDate getCreatedDate() {
        return createdDate;
    }

    /**
     * Returns whatever shape Gson produced for this key, so a cast to String fails when the server
     * sent a number.
     */
    public Object getDiscountCode() {
        return discountCode;
    }

    public Object getExtraTalkTime() {
        return extraTalkTime;
    }

    public Boolean getIsShowLoyalty() {
        return isShowLoyalty;
    }

    public String getLoyaltyMessage() {
        return loyaltyMessage;
    }

    public Integer getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public NegativeDiscountAmount getNegativeDiscountAmount() {
        return negativeDiscountAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public PaybleAmount getPaybleAmount() {
        return paybleAmount;
    }

    public String getPaymentGateway() {
        return paymentGateway;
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

    public Double getServiceTaxPercentage() {
        return serviceTaxPercentage;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public Object getUserLastName() {
        return userLastName;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public Object getUserRechargeId() {
        return userRechargeId;
    }

    public Integer getUserRechargeOrderId() {
        return userRechargeOrderId;
    }

    public Integer getUserRechargePackId() {
        return userRechargePackId;
    }

    public String getUserRechargePackName() {
        return userRechargePackName;
    }

    /**
     * The setters only replace references. Nothing is copied, and related fields such as the
     * amounts and the tax percentage are not recalculated.
     */
    public void setBaseAmount(BaseAmount baseAmount) {
        this.baseAmount = baseAmount;
    }

    public void setCreatedDate(CreatedDate createdDate) {
        this.createdDate = createdDate;
    }

    public void setDiscountCode(Object discountCode) {
        this.discountCode = discountCode;
    }

    public void setExtraTalkTime(Object extraTalkTime) {
        this.extraTalkTime = extraTalkTime;
    }

    public void setIsShowLoyalty(Boolean isShowLoyalty) {
        this.isShowLoyalty = isShowLoyalty;
    }

    public void setLoyaltyMessage(String loyaltyMessage) {
        this.loyaltyMessage = loyaltyMessage;
    }

    public void setLoyaltyPoint(Integer loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

    public void setNegativeDiscountAmount(NegativeDiscountAmount negativeDiscountAmount) {
        this.negativeDiscountAmount = negativeDiscountAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaybleAmount(PaybleAmount paybleAmount) {
        this.paybleAmount = paybleAmount;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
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

    public void setServiceTaxPercentage(Double serviceTaxPercentage) {
        this.serviceTaxPercentage = serviceTaxPercentage;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public void setUserLastName(Object userLastName) {
        this.userLastName = userLastName;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    public void setUserRechargeId(Object userRechargeId) {
        this.userRechargeId = userRechargeId;
    }

    public void setUserRechargeOrderId(Integer userRechargeOrderId) {
        this.userRechargeOrderId = userRechargeOrderId;
    }

    public void setUserRechargePackId(Integer userRechargePackId) {
        this.userRechargePackId = userRechargePackId;
    }

    public void setUserRechargePackName(String userRechargePackName) {
        this.userRechargePackName = userRechargePackName;
    }

}
