/*
 * A money value parsed from a response, carrying the amount both as a Double under "Value" and as
 * ready-made text under "ValueStr", alongside "Currency" and "CurrencySign" strings.
 */
package com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amount {
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("CurrencySign")
    private String currencySign;
    /**
     * Nothing keeps Value and ValueStr in step, and a missing "Value" key leaves this boxed Double
     * null, so unboxing it needs a check.
     */
    @Expose
    @SerializedName("Value")
    private Double value;
    @Expose
    @SerializedName("ValueStr")
    private String valueStr;

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public Double getValue() {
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

    public void setValue(Double value) {
        this.value = value;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

}
