/*
 * A money amount as Gson reads it: value as a double, valueStr as ready-made text, plus currency
 * code and sign. EPassValidationResponse uses it for both amountRequiredAllEpass and
 * extraAmountRequired.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation;

import com.google.gson.annotations.SerializedName;

public class ExtraAmountRequired {

    @SerializedName("currency")
    private String currency;

    @SerializedName("currencySign")
    private String currencySign;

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
