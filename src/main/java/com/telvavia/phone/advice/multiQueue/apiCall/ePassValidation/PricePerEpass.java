/*
 * Holds a price amount as Gson parses it from the keys currency, currencySign, value and valueStr.
 * Gson fills the fields by reflection, and the class offers only getters, so callers cannot change
 * them.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation;

import com.google.gson.annotations.SerializedName;

public class PricePerEpass {

    @SerializedName("currency")
    private String currency;
    @SerializedName("currencySign")
    private String currencySign;
    /**
     * If the value key is missing from the JSON, this stays at 0.0, the default for a primitive
     * double.
     */
    @SerializedName("value")
    private double value;
    @SerializedName("valueStr")
    private String valueStr;

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public double getValue() {
        return value;
    }

    public String getValueStr() {
        return valueStr;
    }
}
