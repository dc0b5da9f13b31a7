/*
 * Maps the "PositiveDiscountAmount" object of a recharge order with the usual four keys. It is
 * filled by Gson through the fields, not through these accessors.
 */
package com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment.troubleshootpaymentbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PositiveDiscountAmount {
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("CurrencySign")
    private String currencySign;
    @Expose
    @SerializedName("Value")
    private Double value;
    /**
     * Text form of the amount as the server sent it. It is neither derived from value nor checked
     * against it.
     */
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
