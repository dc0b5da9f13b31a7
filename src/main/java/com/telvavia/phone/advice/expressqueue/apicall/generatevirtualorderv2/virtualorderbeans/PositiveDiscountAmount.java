/*
 * Gson model of the PositiveDiscountAmount object inside DataVirtualorder: Currency, CurrencySign,
 * Value and ValueStr, each bound by @SerializedName, with getters and setters that store values
 * unchanged.
 */
package com.telvavia.phone.advice.expressqueue.apicall.generatevirtualorderv2.virtualorderbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PositiveDiscountAmount {

    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    /**
     * Boxed Integer left null when the key is absent; 5 or 5.0 is read as 5, while 5.5 makes
     * Gson's parse fail.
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
