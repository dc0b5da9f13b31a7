/*
 * Gson-mapped cashback amount with a commission percentage, a numeric Value, a formatted ValueStr
 * and currency labels. Each field stays null when its JSON key is absent, and unlike AmountV4 it
 * has no ValueCurrencyStr or ValueWholeStr keys.
 */
package com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashbackAmount {

    /**
     * A boxed Integer: null when absent, so unboxing it into an int throws. A fractional JSON
     * number such as 2.5 makes Gson fail the parse of the whole reply.
     */
    @SerializedName("CommissionPercentage")
    @Expose
    private Integer commissionPercentage;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    @SerializedName("Value")
    @Expose
    private Double value;
    @SerializedName("ValueStr")
    @Expose
    private String valueStr;

    public Integer getCommissionPercentage() {
        return commissionPercentage;
    }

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

    public void setCommissionPercentage(Integer commissionPercentage) {
        this.commissionPercentage = commissionPercentage;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }
}
