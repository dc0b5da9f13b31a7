/*
 * Gson-mapped money value: a numeric Value plus currency code, sign and three string renderings.
 * Every field is filled only from its JSON key, and the class does no formatting or conversion
 * between them.
 */
package com.telvavia.phone.advice.apicall.userrechargepackv2apicall.userrechargepackbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amount {
    /**
     * Boxed Double, so a missing "Value" key leaves null and unboxing it would throw a
     * NullPointerException.
     */
    @Expose
    @SerializedName("Value")
    private Double value;
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("CurrencySign")
    private String currencySign;
    /**
     * The string forms are kept exactly as sent and are not derived from value, so they can
     * disagree with it if the payload does.
     */
    @Expose
    @SerializedName("ValueStr")
    private String valueStr;
    @Expose
    @SerializedName("ValueCurrencyStr")
    private String valueCurrencyStr;
    @Expose
    @SerializedName("ValueWholeStr")
    private String valueWholeStr;

    public String getValueWholeStr() {
        return valueWholeStr;
    }

    public void setValueWholeStr(String valueWholeStr) {
        this.valueWholeStr = valueWholeStr;
    }

    public String getValueCurrencyStr() {
        return valueCurrencyStr;
    }

    public void setValueCurrencyStr(String valueCurrencyStr) {
        this.valueCurrencyStr = valueCurrencyStr;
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

}
