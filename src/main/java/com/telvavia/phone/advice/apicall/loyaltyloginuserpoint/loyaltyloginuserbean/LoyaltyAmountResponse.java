/*
 * Gson model of a money amount in a loyalty response: a numeric value plus several preformatted
 * strings and currency fields taken from the server. Values are kept as sent, and nothing here
 * formats or converts them. The no-argument constructor serves deserialization, and the long
 * constructor lets code build a filled instance directly.
 */
package com.telvavia.phone.advice.apicall.loyaltyloginuserpoint.loyaltyloginuserbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyAmountResponse {
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    /**
     * An Integer rather than an int, so a missing "Value" key leaves null. Callers that unbox it
     * must check for null first.
     */
    @SerializedName("Value")
    @Expose
    private Integer value;
    /**
     * These preformatted strings are stored separately from the number and are not derived from it
     * here, so they can disagree with getValue.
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

    /**
     * Leaves every field null until Gson or the setters fill them.
     */
    public LoyaltyAmountResponse() {
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getCurrencySign() {
        return this.currencySign;
    }

    public Integer getValue() {
        return this.value;
    }

    public String getValueCurrencyStr() {
        return this.valueCurrencyStr;
    }

    public String getValueStr() {
        return this.valueStr;
    }

    public String getValueWholeStr() {
        return this.valueWholeStr;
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

    /**
     * The arguments follow a different order from the field declarations: first valueWholeStr,
     * then valueCurrencyStr, the numeric value, currency, currencySign and valueStr. Swapping two
     * adjacent String arguments still compiles, so check the order at call sites.
     */
    public LoyaltyAmountResponse(String valueWholeStr, String valueCurrencyStr, Integer value, String currency, String currencySign, String valueStr, Integer extra) {
        this.valueWholeStr = valueWholeStr;
        this.valueCurrencyStr = valueCurrencyStr;
        this.value = value;
        this.currency = currency;
        this.currencySign = currencySign;
        this.valueStr = valueStr;
    }
}
