/*
 * Gson-mapped money amount with a currency code, a currency sign, a numeric value and a display
 * string. Each field is set on its own, with no checks between them.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amount {

    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    /**
     * A boxed Double, so it stays null when the reply omits Value, and unboxing it then throws.
     * Nothing keeps it in step with valueStr.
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
