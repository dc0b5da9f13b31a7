/*
 * Carries the call charge amount as Gson reads it from JSON, with four string fields bound to the
 * Currency, CurrencySign, Value and ValueStr keys. The getters and setters only return and store
 * the fields, and any key missing from the input leaves its field null.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallCharge {

    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("ValueStr")
    @Expose
    private String valueStr;

    /**
     * 
     * @return
     *     The currency
     */
    public String getCurrency() {
        return currency;
    }



    /**
     * 
     * @return
     *     The currencySign
     */
    public String getCurrencySign() {
        return currencySign;
    }



    /**
     * 
     * @return
     *     The value
     */
    public String getValue() {
        return value;
    }



    /**
     * 
     * @return
     *     The valueStr
     */
    public String getValueStr() {
        return valueStr;
    }



    /**
     * 
     * @param currency
     *     The Currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }



    /**
     * 
     * @param currencySign
     *     The CurrencySign
     */
    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }



    /**
     * 
     * @param value
     *     The Value
     */
    public void setValue(String value) {
        this.value = value;
    }



    /**
     * 
     * @param valueStr
     *     The ValueStr
     */
    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

}
