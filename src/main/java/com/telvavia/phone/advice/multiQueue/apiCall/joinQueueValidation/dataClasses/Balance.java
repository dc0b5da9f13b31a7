/*
 * Holds one money amount that Gson reads from JSON: the currency code, its sign, the numeric value
 * and a string form. UserWalletDetail uses it for the balance, the price per epass and the amounts
 * required.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Balance implements Serializable {

    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("currencySign")
    @Expose
    private String currencySign;
    /**
     * This is a boxed Double, so it stays null when the key is absent and must be checked before
     * unboxing. valueStr is a separate string, and nothing here derives it from this value.
     */
    @SerializedName("value")
    @Expose
    private Double value;
    @SerializedName("valueStr")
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
