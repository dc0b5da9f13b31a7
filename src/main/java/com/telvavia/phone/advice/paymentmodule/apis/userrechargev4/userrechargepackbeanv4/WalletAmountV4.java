/*
 * Holds a wallet amount as Gson reads it, with the same currency, sign, Value and ValueStr keys as
 * UserWalletAmount but without a commission percentage. Value is held here as a String, so numeric
 * use requires parsing.
 */
package com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletAmountV4 {

    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    /**
     * Gson can bind a JSON number to this String field, and the value stays null if the key is
     * missing.
     */
    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("ValueStr")
    @Expose
    private String valueStr;

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public String getValue() {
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

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }
}
