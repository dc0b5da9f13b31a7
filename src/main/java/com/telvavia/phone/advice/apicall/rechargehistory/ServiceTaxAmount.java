/*
 * Holds the amount that ListRecharge reads from the ServiceTaxAmount key, with the same currency,
 * sign, value and string shape as the other amounts, mapped by Gson key for key.
 */
package com.telvavia.phone.advice.apicall.rechargehistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceTaxAmount {

    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    /**
     * Nothing here links this value to serviceTaxPercentage in ListRecharge; it is taken as sent,
     * and it is null when the key is missing.
     */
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
