/*
 * Receives the ServiceTaxAmount object of VirtualOrderData through Gson, holding the tax as
 * currency, currency sign, number and text; the ServiceTaxPercentage of VirtualOrderData is kept
 * separately and nothing here computes one from the other.
 */
package com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceTaxAmount {

    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    @SerializedName("Value")
    @Expose
    private Double value;
    @SerializedName("ValueStr")
    @Expose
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
