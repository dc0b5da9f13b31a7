/*
 * Price for chat: a currency code and sign, a numeric value, and a ready-formatted string.
 */
package com.telvavia.phone.advice.apicall.newAstroProifle.dynamicData;

import com.google.gson.annotations.SerializedName;

public class  ChatCharge implements java.io.Serializable {
    @SerializedName("Currency")
    private String currency;
    @SerializedName("CurrencySign")
    private String currencySign;
    /**
     * Boxed Double, so a missing value is null. ValueStr is sent separately, and nothing here
     * derives one from the other.
     */
    @SerializedName("Value")
    private Double value;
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
}
