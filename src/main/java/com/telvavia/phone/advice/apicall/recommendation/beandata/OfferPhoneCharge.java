/*
 * Gson model with the same four keys as ChatCharge: Currency, CurrencySign, Value and ValueStr.
 * All fields are boxed or strings, so absent keys leave nulls for callers to check.
 */
package com.telvavia.phone.advice.apicall.recommendation.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferPhoneCharge {

    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    /**
     * Because Value maps to Integer, a JSON value like 9.99 fails parsing rather than being
     * truncated, and a missing key yields null on unboxing.
     */
    @SerializedName("Value")
    @Expose
    private Integer value;
    @SerializedName("ValueStr")
    @Expose
    private String valueStr;

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public Integer getValue() {
        return value;
    }

    public String getValueStr() {
        return valueStr;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

}
