/*
 * Gson-mapped money amount from the recharge pack reply: a numeric Value plus server-formatted
 * strings and currency labels, each bound to the JSON key named in its @SerializedName. Gson fills
 * the private fields by reflection, so the setters serve app code only, and a key missing from the
 * JSON leaves its field null.
 */
package com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmountV4 {

    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    /**
     * A boxed Double, so it is null when the key is absent, and unboxing getValue() into a double
     * then throws NullPointerException.
     */
    @SerializedName("Value")
    @Expose
    private Double value;
    /**
     * The three Str fields keep the text as sent; nothing here derives them from Value, so
     * setValue does not update them.
     */
    @SerializedName("ValueCurrencyStr")
    @Expose
    private String valueCurrencyStr;
    @SerializedName("ValueStr")
    @Expose
    private String valueStr;
    @SerializedName("ValueWholeStr")
    @Expose
    private String valueWholeStr;

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public Double getValue() {
        return value;
    }

    public String getValueCurrencyStr() {
        return valueCurrencyStr;
    }

    public String getValueStr() {
        return valueStr;
    }

    public String getValueWholeStr() {
        return valueWholeStr;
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

    public void setValueCurrencyStr(String valueCurrencyStr) {
        this.valueCurrencyStr = valueCurrencyStr;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    public void setValueWholeStr(String valueWholeStr) {
        this.valueWholeStr = valueWholeStr;
    }
}
