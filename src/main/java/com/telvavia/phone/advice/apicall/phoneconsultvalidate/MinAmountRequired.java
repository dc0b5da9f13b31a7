/*
 * Gson-mapped minimum amount with a currency code, a sign, a value and display text. It has the
 * same shape as CallCharge and ChatCharge, and all fields are held as strings.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MinAmountRequired {

    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    /**
     * Value stays a String, so comparing it with another amount needs parsing, and it is null when
     * the key is absent.
     */
    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("ValueStr")
    @Expose
    private String valueStr;

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public String getValue() {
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

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

}
