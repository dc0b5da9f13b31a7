/*
 * Gson model of a money amount as the server sends it: a numeric value, a currency, a currency
 * sign, a ready-made string form and a commission percentage.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmountResponse {

    @SerializedName("Value")
    @Expose
    private Double value;

    /**
     * The no-argument constructor lets Gson create the object. Absent keys stay null, since every
     * field is a boxed type.
     */
    public AmountResponse() {
    }

    @SerializedName("Currency")
    @Expose
    private String currency;

    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;

    /**
     * Kept as received and never derived from value in this class, so the two can differ.
     */
    @SerializedName("ValueStr")
    @Expose
    private String valueStr;

    @SerializedName("CommissionPercentage")
    @Expose
    private Integer commissionPercentage;

    public AmountResponse(Double value, String currency, String currencySign, String valueStr, Integer commissionPercentage) {
        this.value = value;
        this.currency = currency;
        this.currencySign = currencySign;
        this.valueStr = valueStr;
        this.commissionPercentage = commissionPercentage;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    public String getValueStr() {
        return valueStr;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    public Integer getCommissionPercentage() {
        return commissionPercentage;
    }

    public void setCommissionPercentage(Integer commissionPercentage) {
        this.commissionPercentage = commissionPercentage;
    }

}
