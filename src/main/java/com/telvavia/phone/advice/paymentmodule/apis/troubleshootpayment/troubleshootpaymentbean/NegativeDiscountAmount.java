/*
 * Maps the "NegativeDiscountAmount" object of a recharge order with the same four keys as the
 * other amount classes. Each value is stored as received, and no sign is applied here.
 */
package com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment.troubleshootpaymentbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NegativeDiscountAmount {
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("CurrencySign")
    private String currencySign;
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
