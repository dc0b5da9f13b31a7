/*
 * Gson model for a money amount: a numeric value, a currency, a currency sign and a preformatted
 * string, each read from the JSON key named in its annotation.
 */
package com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi.loyaltloginyuserpointbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyAmount {
    @SerializedName("Value")
    @Expose
    private int value;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    @SerializedName("ValueStr")
    @Expose
    private String valueStr;

    /**
     * The explicit no-arg constructor is needed because the class also declares a four-value
     * constructor, and Gson can build the object through it.
     */
    public LoyaltyAmount() {
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public int getValue() {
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

    public void setValue(int value) {
        this.value = value;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    public LoyaltyAmount(int value, String currency, String currencySign, String valueStr, Integer selectedPercent) {
        this.value = value;
        this.currency = currency;
        this.currencySign = currencySign;
        this.valueStr = valueStr;
    }

}
