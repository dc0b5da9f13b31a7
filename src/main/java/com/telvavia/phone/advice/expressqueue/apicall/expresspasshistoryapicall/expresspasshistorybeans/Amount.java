/*
 * Gson model for an amount inside a pass history entry, mapping five JSON keys to string fields
 * through SerializedName. Every value, including the currency sign and the whole-number text,
 * arrives as text, so nothing here parses or formats numbers. A key missing from the JSON leaves
 * its field null. The Expose marks only matter when the Gson instance is built to skip fields
 * without them.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expresspasshistoryapicall.expresspasshistorybeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amount {
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    @SerializedName("ValueStr")
    @Expose
    private String valueStr;
    @SerializedName("ValueCurrencyStr")
    @Expose
    private String valueCurrencyStr;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("ValueWholeStr")
    @Expose
    private String valueWholeStr;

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

    public String getValueCurrencyStr() {
        return valueCurrencyStr;
    }

    public void setValueCurrencyStr(String valueCurrencyStr) {
        this.valueCurrencyStr = valueCurrencyStr;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getValueWholeStr() {
        return valueWholeStr;
    }

    public void setValueWholeStr(String valueWholeStr) {
        this.valueWholeStr = valueWholeStr;
    }
}
