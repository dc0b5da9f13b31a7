/*
 * Gson model of the pack quote inside the response's Data. It holds the name, recharge pack id,
 * validity text, loyalty points and active flag, plus Amount objects for the base, pack, payable
 * and service tax values. Field declarations are mixed in with the getters, which does not change
 * the mapping, because each key comes from its annotation.
 */
package com.telvavia.phone.advice.apicall.multiQueueEPassPack;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MQExpressPackData implements Serializable {

    @SerializedName("Amount")
    private Amount Amount;

    @SerializedName("Currency")
    private String Currency;

    public boolean isActive() {
        return IsActive;
    }

    @SerializedName("IsActive")
    private boolean IsActive;

    @SerializedName("LoyaltyPoint")
    private int LoyaltyPoint;

    @SerializedName("Name")
    private String Name;

    @SerializedName("PackAmount")
    private Amount PackAmount;

    /**
     * Arrives as a bare number, unlike the other amount fields, so it has no currency or formatted
     * strings of its own.
     */
    @SerializedName("PackDiscountedAmount")
    private double PackDiscountedAmount;

    @SerializedName("PaybleAmount")
    private Amount PaybleAmount;

    @SerializedName("ServiceTaxAmount")
    private Amount ServiceTaxAmount;

    public Amount getAmount() {
        return Amount;
    }

    public String getCurrency() {
        return Currency;
    }

    public int getLoyaltyPoint() {
        return LoyaltyPoint;
    }

    public String getName() {
        return Name;
    }

    public Amount getPackAmount() {
        return PackAmount;
    }

    public double getPackDiscountedAmount() {
        return PackDiscountedAmount;
    }

    public Amount getPaybleAmount() {
        return PaybleAmount;
    }

    public Amount getServiceTaxAmount() {
        return ServiceTaxAmount;
    }

    public Amount getServiceTaxPercentage() {
        return ServiceTaxPercentage;
    }

    public int getUserRechargePackId() {
        return UserRechargePackId;
    }

    public String getValidTill() {
        return ValidTill;
    }

    /**
     * The tax percentage is also parsed into an Amount, so callers read its number through
     * getValue() rather than from a plain field.
     */
    @SerializedName("ServiceTaxPercentage")
    private Amount ServiceTaxPercentage;

    @SerializedName("UserRechargePackId")
    private int UserRechargePackId;

    @SerializedName("ValidTill")
    private String ValidTill;

}
