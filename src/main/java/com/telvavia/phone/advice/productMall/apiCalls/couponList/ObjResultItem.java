/*
 * Holds one coupon offer as Gson reads it from the coupon list reply, with display texts, a
 * campaign id and flags for whether the offer can be applied and whether it is applied.
 */
package com.telvavia.phone.advice.productMall.apiCalls.couponList;

import com.google.gson.annotations.SerializedName;

public class ObjResultItem {

    /**
     * Primitive, so a missing IsApplicable key reads as false.
     */
    @SerializedName("IsApplicable")
    private boolean applicable;

    /**
     * Boxed, unlike applicable, so a missing IsApplied key leaves null rather than false, and
     * unboxing getApplied() in a condition would then throw NullPointerException.
     */
    @SerializedName("IsApplied")
    private Boolean IsApplied;

    @SerializedName("CouponValidity")
    private String couponValidity;

    @SerializedName("DisplayValue")
    private String DisplayValue;

    @SerializedName("MinAmountRequiredText")
    private String minAmountRequiredText;

    @SerializedName("OfferName")
    private String offerName;


    /**
     * Stays 0 when ProductOfferCampaignId is absent.
     */
    @SerializedName("ProductOfferCampaignId")
    private int productOfferCampaignId;

    @SerializedName("ShortDescription")
    private String shortDescription;

    @SerializedName("TermsCondition")
    private String termsCondition;


    public Boolean getApplied() {
        return IsApplied;
    }

    public String getCouponValidity() {
        return couponValidity;
    }

    public String getDisplayValue() {
        return DisplayValue;
    }

    public String getMinAmountRequiredText() {
        return minAmountRequiredText;
    }

    public String getOfferName() {
        return offerName;
    }

    public int getProductOfferCampaignId() {
        return productOfferCampaignId;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getTermsCondition() {
        return termsCondition;
    }

    public boolean isApplicable() {
        return applicable;
    }
}
