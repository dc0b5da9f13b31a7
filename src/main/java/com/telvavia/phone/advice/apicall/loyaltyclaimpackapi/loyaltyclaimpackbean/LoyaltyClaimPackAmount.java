/*
 * Holds a money amount from the loyalty claim response, as Gson decodes it from the nested Amount
 * object: a numeric Value plus several preformatted strings and currency fields. Nothing here
 * derives one field from another, so the strings and Value agree only as far as the sender keeps
 * them so.
 */
package com.telvavia.phone.advice.apicall.loyaltyclaimpackapi.loyaltyclaimpackbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyClaimPackAmount {
    @Expose
    @SerializedName("ValueWholeStr")
    private String valueWholeStr;
    @Expose
    @SerializedName("ValueCurrencyStr")
    private String valueCurrencyStr;
    /**
     * Integer, so it is null when the key is absent, and unboxing it then throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("Value")
    private Integer value;
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("CurrencySign")
    private String currencySign;
    @Expose
    @SerializedName("ValueStr")
    private String valueStr;

    /**
     * Declaring the seven-argument constructor removes Java's implicit default one, so this keeps
     * no-argument construction available.
     */
    public LoyaltyClaimPackAmount() {
    }

    /**
     * Fills all six fields at once, for building an amount in code rather than through Gson.
     */
    public LoyaltyClaimPackAmount(String valueWholeStr, String valueCurrencyStr, Integer value, String currency, String currencySign, String valueStr, Integer amtSaved) {
        this.valueWholeStr = valueWholeStr;
        this.valueCurrencyStr = valueCurrencyStr;
        this.value = value;
        this.currency = currency;
        this.currencySign = currencySign;
        this.valueStr = valueStr;
    }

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
