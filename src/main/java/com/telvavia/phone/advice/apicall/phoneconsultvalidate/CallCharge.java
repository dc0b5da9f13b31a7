/*
 * Gson-mapped call charge with a currency code, a currency sign, a value and a display string, all
 * kept as strings exactly as received.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallCharge {

    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    /**
     * Value is a String here, unlike the Double in Amount, so callers must parse it themselves and
     * handle null or non-numeric text.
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
