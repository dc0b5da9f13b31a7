/*
 * Describes one recharge pack offered to a user, with its amount, extra talk time, discount, tax
 * and payable figures held in nested value beans, and is filled by Gson from the keys given in
 * @SerializedName. Plain getters and setters expose each field, and the selection flag uses the
 * boolean bean form isSelected and setSelected.
 */
package com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRechargePackV4 {

    /**
     * Amount and PackAmount share the AmountV4 type but bind to separate JSON keys, so they are
     * read and set independently.
     */
    @SerializedName("Amount")
    @Expose
    private AmountV4 amount;
    @SerializedName("ExtraTalkTime")
    @Expose
    private ExtraTalkTimeV4 extraTalkTime;
    /**
     * Boxed Boolean, so it is null when the key is absent; IsOfferApplied and IsSelected below are
     * primitive and default to false instead.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;

    @SerializedName("IsOfferApplied")
    @Expose
    private boolean isOfferApplied;

    /**
     * Kept as a String even though it names a point count, so any arithmetic needs parsing first.
     */
    @SerializedName("LoyaltyPoint")
    @Expose
    private String loyaltyPoint;

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("NegativeDiscountAmount")
    @Expose
    private NegativeDiscountAmountV4 negativeDiscountAmount;

    @SerializedName("PackAmount")
    @Expose
    private AmountV4 packAmount;

    @SerializedName("PaybleAmount")
    @Expose
    private PaybleAmount paybleAmount;

    @SerializedName("RechargeAmount")
    @Expose
    private RechargeAmountV4 rechargeAmount;

    /**
     * IsSelected comes from the JSON key, and setSelected also lets code change it after parsing,
     * for example when a user picks one pack from a list.
     */
    @SerializedName("IsSelected")
    @Expose
    private boolean isSelected;

    @SerializedName("ServiceTaxAmount")
    @Expose
    private ServiceTaxAmountV4 serviceTaxAmount;

    @SerializedName("ServiceTaxPercentage")
    @Expose
    private ServiceTaxPercentageV4 serviceTaxPercentage;

    /**
     * The discount code and id are both plain Strings and are null when the response leaves them
     * out.
     */
    @SerializedName("UserRechargeDiscountCode")
    @Expose
    private String userRechargeDiscountCode;

    @SerializedName("UserRechargeDiscountId")
    @Expose
    private String userRechargeDiscountId;

    /**
     * Boxed Integer, so a missing id is null; unboxing it into an int without a check throws
     * NullPointerException.
     */
    @SerializedName("UserRechargePackId")
    @Expose
    private Integer userRechargePackId;

    public AmountV4 getAmount() {
        return amount;
    }

    public ExtraTalkTimeV4 getExtraTalkTime() {
        return extraTalkTime;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public boolean getIsOfferApplied() {
        return isOfferApplied;
    }

    public String getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public String getName() {
        return name;
    }

    public NegativeDiscountAmountV4 getNegativeDiscountAmount() {
        return negativeDiscountAmount;
    }

    public AmountV4 getPackAmount() {
        return packAmount;
    }

    public PaybleAmount getPaybleAmount() {
        return paybleAmount;
    }

    public RechargeAmountV4 getRechargeAmount() {
        return rechargeAmount;
    }

    public ServiceTaxAmountV4 getServiceTaxAmount() {
        return serviceTaxAmount;
    }

    public ServiceTaxPercentageV4 getServiceTaxPercentage() {
        return serviceTaxPercentage;
    }

    public String getUserRechargeDiscountCode() {
        return userRechargeDiscountCode;
    }

    public Object getUserRechargeDiscountId() {
        return userRechargeDiscountId;
    }

    public Integer getUserRechargePackId() {
        return userRechargePackId;
    }

    /**
     * Uses the is-prefix getter for a primitive boolean, so bean-style tools see a property named
     * selected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setAmount(AmountV4 amount) {
        this.amount = amount;
    }

    public void setExtraTalkTime(ExtraTalkTimeV4 extraTalkTime) {
        this.extraTalkTime = extraTalkTime;
    }

    public void setIsActive(Boolean active) {
        isActive = active;
    }

    public void setIsOfferApplied(boolean offerApplied) {
        isOfferApplied = offerApplied;
    }

    public void setLoyaltyPoint(String loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNegativeDiscountAmount(NegativeDiscountAmountV4 negativeDiscountAmount) {
        this.negativeDiscountAmount = negativeDiscountAmount;
    }

    public void setPackAmount(AmountV4 packAmount) {
        this.packAmount = packAmount;
    }

    public void setPaybleAmount(PaybleAmount paybleAmount) {
        this.paybleAmount = paybleAmount;
    }

    public void setRechargeAmount(RechargeAmountV4 rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServiceTaxAmount(ServiceTaxAmountV4 serviceTaxAmount) {
        this.serviceTaxAmount = serviceTaxAmount;
    }

    public void setServiceTaxPercentage(ServiceTaxPercentageV4 serviceTaxPercentage) {
        this.serviceTaxPercentage = serviceTaxPercentage;
    }

    public void setUserRechargeDiscountCode(String userRechargeDiscountCode) {
        this.userRechargeDiscountCode = userRechargeDiscountCode;
    }

    public void setUserRechargeDiscountId(String userRechargeDiscountId) {
        this.userRechargeDiscountId = userRechargeDiscountId;
    }

    public void setUserRechargePackId(Integer userRechargePackId) {
        this.userRechargePackId = userRechargePackId;
    }
}
