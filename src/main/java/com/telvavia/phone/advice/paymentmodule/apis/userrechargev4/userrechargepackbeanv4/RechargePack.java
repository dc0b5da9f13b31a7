/*
 * Maps one recharge pack entry of a JSON response onto Java fields through Gson, with each
 * @SerializedName giving the exact PascalCase key the field is read from and written to. Plain
 * fields hold names, currency, flags and ids. The amount keys are held as nested objects;
 * ServiceTaxAmount and ServiceTaxPercentage each carry a numeric Value next to its text form. The
 * class holds no logic and no shared state, and RechargePackDetails collects these objects under
 * its "RechargePack" array. A key that is not sent leaves its wrapper or object field null, so
 * callers must check before unboxing or dereferencing.
 */
package com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargePack {

    @SerializedName("CampaignName")
    @Expose
    private String campaignName;
    @SerializedName("CashbackAmount")
    @Expose
    private CashbackAmount cashbackAmount;
    /**
     * Kept as raw text, so no unit or number parsing happens here, and a value like "30" is
     * compared as a string unless a caller converts it.
     */
    @SerializedName("ConsultationDuration")
    @Expose
    private String consultationDuration;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("IsOfferApplied")
    @Expose
    private Boolean isOfferApplied;
    /**
     * isSelected is a primitive, unlike the Boolean flags beside it, so a missing or JSON-null
     * "IsSelected" leaves it false instead of null, and "not sent" reads the same as "false".
     */
    @SerializedName("IsSelected")
    @Expose
    private boolean isSelected;
    @SerializedName("IsSessionRechargePack")
    @Expose
    private Boolean isSessionRechargePack;
    @SerializedName("LoyaltyPoint")
    @Expose
    private Integer loyaltyPoint;
    @SerializedName("PackAmount")
    @Expose
    private PackAmount packAmount;
    @SerializedName("PackName")
    @Expose
    private String packName;
    @SerializedName("PaybleAmount")
    @Expose
    private PaybleAmount paybleAmount;
    @SerializedName("RechargeAmount")
    @Expose
    private RechargeAmount rechargeAmount;
    @SerializedName("ServiceTaxAmount")
    @Expose
    private ServiceTaxAmount serviceTaxAmount;
    @SerializedName("ServiceTaxPercentage")
    @Expose
    private ServiceTaxPercentage serviceTaxPercentage;
    /**
     * Integer, so a missing id is null rather than 0. The same "UserRechargePackId" key also
     * appears on RechargePackConfig.
     */
    @SerializedName("UserRechargePackId")
    @Expose
    private Integer userRechargePackId;

    public String getCampaignName() {
        return campaignName;
    }

    public CashbackAmount getCashbackAmount() {
        return cashbackAmount;
    }

    public String getConsultationDuration() {
        return consultationDuration;
    }

    public String getCurrency() {
        return currency;
    }

    public Boolean getIsOfferApplied() {
        return isOfferApplied;
    }

    /**
     * Autoboxes the primitive field, so this getter never returns null, although the other Boolean
     * getters of the same shape can.
     */
    public Boolean getIsSelected() {
        return isSelected;
    }

    public Boolean getIsSessionRechargePack() {
        return isSessionRechargePack;
    }

    public Integer getLoyaltyPoint() {
        return loyaltyPoint;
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

    public RechargeAmount getRechargeAmount() {
        return rechargeAmount;
    }

    public ServiceTaxAmount getServiceTaxAmount() {
        return serviceTaxAmount;
    }

    public ServiceTaxPercentage getServiceTaxPercentage() {
        return serviceTaxPercentage;
    }

    public Integer getUserRechargePackId() {
        return userRechargePackId;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public void setCashbackAmount(CashbackAmount cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public void setConsultationDuration(String consultationDuration) {
        this.consultationDuration = consultationDuration;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIsOfferApplied(Boolean isOfferApplied) {
        this.isOfferApplied = isOfferApplied;
    }

    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws
     * NullPointerException; pass Boolean.FALSE to clear the flag.
     */
    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setIsSessionRechargePack(Boolean isSessionRechargePack) {
        this.isSessionRechargePack = isSessionRechargePack;
    }

    public void setLoyaltyPoint(Integer loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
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

    public void setRechargeAmount(RechargeAmount rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setServiceTaxAmount(ServiceTaxAmount serviceTaxAmount) {
        this.serviceTaxAmount = serviceTaxAmount;
    }

    public void setServiceTaxPercentage(ServiceTaxPercentage serviceTaxPercentage) {
        this.serviceTaxPercentage = serviceTaxPercentage;
    }

    public void setUserRechargePackId(Integer userRechargePackId) {
        this.userRechargePackId = userRechargePackId;
    }
}
