/*
 * Holds a wallet amount as Gson parses it from the keys currency, currencySign, value and
 * valueStr. It has the same shape as PricePerEpass, but the two are separate types.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation;

import com.google.gson.annotations.SerializedName;

public class UserWalletBalance {

    @SerializedName("currency")
    private String currency;
    @SerializedName("currencySign")
    private String currencySign;
    /**
     * If the key is missing, this keeps the primitive default of 0.0 rather than null, so an
     * absent amount looks the same as zero.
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
