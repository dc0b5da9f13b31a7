/*
 * Same four keys as the wallet's Amount model but a separate type in this package: Value is a
 * nullable Double, and Currency and CurrencySign are text.
 */
package com.telvavia.phone.advice.apicall.userrechargepackv2apicall.userrechargepackbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Money value as the server formats it.
 */
public class WalletAmount {
    @SerializedName("Value")
    @Expose
    private Double value;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    /**
     * Display text exactly as the server sends it; nothing here computes it from Value.
     */
    @SerializedName("ValueStr")
    @Expose
    private String valueStr;

    public Double getValue() {
        return value;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public String getValueStr() {
        return valueStr;
    }
}
