/*
 * Holds one money amount that Gson parses from the keys named in each annotation. It carries a
 * currency code and sign, the numeric value and three strings already formatted by the server.
 * Fields are set only by deserialization and read through getters, and Serializable lets instances
 * travel with the response that contains them.
 */
package com.telvavia.phone.advice.apicall.multiQueueEPassPack;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Amount implements Serializable {

    @SerializedName("Currency")
    private String Currency;

    @SerializedName("CurrencySign")
    private String CurrencySign;

    @SerializedName("Value")
    private double Value;

    @SerializedName("ValueCurrencyStr")
    private String ValueCurrencyStr;

    @SerializedName("ValueStr")
    private String ValueStr;

    @SerializedName("ValueWholeStr")
    private String ValueWholeStr;

    public String getCurrency() {
        return Currency;
    }

    public String getCurrencySign() {
        return CurrencySign;
    }

    public double getValue() {
        return Value;
    }

    public String getValueCurrencyStr() {
        return ValueCurrencyStr;
    }

    public String getValueStr() {
        return ValueStr;
    }

    public String getValueWholeStr() {
        return ValueWholeStr;
    }
}
