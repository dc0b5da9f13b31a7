package com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userlistbeannew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amount {

    /**
     * value is a boxed Integer and stays null when the key is missing, so unboxing it needs a null
     * check first.
     */
    @SerializedName("Value")
    @Expose
    private Integer value;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    /**
     * The string fields hold server-formatted text kept alongside the numeric value.
     */
    @SerializedName("ValueStr")
    @Expose
    private String valueStr;
    @SerializedName("ValueCurrencyStr")
    @Expose
    private String valueCurrencyStr;
    @SerializedName("ValueWholeStr")
    @Expose
    private String valueWholeStr;

    /**
     * @return The value
     */
    public Integer getValue() {
        return value;
    }

    /**
     * @param value The Value
     */
    public void setValue(Integer value) {
        this.value = value;
    }

    /**
     * @return The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * @param currency The Currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * @return The currencySign
     */
    public String getCurrencySign() {
        return currencySign;
    }

    /**
     * @param currencySign The CurrencySign
     */
    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    /**
     * @return The valueStr
     */
    public String getValueStr() {
        return valueStr;
    }

    /**
     * @param valueStr The ValueStr
     */
    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    /**
     * @return The valueCurrencyStr
     */
    public String getValueCurrencyStr() {
        return valueCurrencyStr;
    }

    /**
     * @param valueCurrencyStr The ValueCurrencyStr
     */
    public void setValueCurrencyStr(String valueCurrencyStr) {
        this.valueCurrencyStr = valueCurrencyStr;
    }

    /**
     * @return The valueWholeStr
     */
    public String getValueWholeStr() {
        return valueWholeStr;
    }

    /**
     * @param valueWholeStr The ValueWholeStr
     */
    public void setValueWholeStr(String valueWholeStr) {
        this.valueWholeStr = valueWholeStr;
    }

}
