/*
 * Holds an offer phone rate (value, display text, currency code and sign), parsed by Gson from the
 * keys on each field. Unlike the Parcelable charge types, it implements Serializable, so it
 * travels through Java serialization, which matches fields by name rather than by a hand-written
 * order.
 */
package com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.astroprofilev2bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfferPhoneCharge implements Serializable {

    /**
     * This is a Float, where PhoneCharge uses a Double for the same key.
     */
    @SerializedName("Value")
    @Expose
    private Float value;
    @SerializedName("ValueStr")
    @Expose
    private String valueStr;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public Float getValue() {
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

    public void setValue(Float value) {
        this.value = value;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }
}
