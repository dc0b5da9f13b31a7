/*
 * Gson model for the user's total earned bonus: a numeric value, a currency and its sign, and
 * three string forms of the value, each read from the JSON key in its annotation.
 */
package com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi.loyaltloginyuserpointbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalEarnedBonusAmount {

    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    /**
     * A boxed Integer, unlike the int in LoyaltyAmount, so a missing "Value" gives null here and
     * callers must check it before unboxing.
     */
    @SerializedName("Value")
    @Expose
    private Integer value;
    /**
     * The three string forms come from the server as they are; none of them is derived from value
     * or currency in this class.
     */
    @SerializedName("ValueCurrencyStr")
    @Expose
    private String valueCurrencyStr;
    @SerializedName("ValueStr")
    @Expose
    private String valueStr;
    @SerializedName("ValueWholeStr")
    @Expose
    private String valueWholeStr;

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public Integer getValue() {
        return value;
    }

    public String getValueCurrencyStr() {
        return valueCurrencyStr;
    }

    public String getValueStr() {
        return valueStr;
    }

    public String getValueWholeStr() {
        return valueWholeStr;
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

    public void setValueCurrencyStr(String valueCurrencyStr) {
        this.valueCurrencyStr = valueCurrencyStr;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    public void setValueWholeStr(String valueWholeStr) {
        this.valueWholeStr = valueWholeStr;
    }

}
