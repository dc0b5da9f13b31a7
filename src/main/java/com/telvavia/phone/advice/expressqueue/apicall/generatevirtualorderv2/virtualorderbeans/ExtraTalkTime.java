/*
 * Gson model of the ExtraTalkTime object inside DataVirtualorder: one money figure split into
 * Currency, CurrencySign, Value and ValueStr, each bound by @SerializedName and held with a plain
 * getter and setter.
 */
package com.telvavia.phone.advice.expressqueue.apicall.generatevirtualorderv2.virtualorderbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtraTalkTime {

    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    /**
     * Boxed Integer, null when the key is absent; Gson accepts 25 or 25.0 but rejects 25.5.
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
