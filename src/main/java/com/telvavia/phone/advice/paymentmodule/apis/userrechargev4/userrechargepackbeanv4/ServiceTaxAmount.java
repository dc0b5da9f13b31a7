/*
 * Gson bean for a tax amount block: a numeric Value, its preformatted text in ValueStr, the
 * currency code and sign, and an integer CommissionPercentage. Value and ValueStr are read and set
 * independently, so changing one through its setter leaves the other as it was.
 */
package com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceTaxAmount {

    /**
     * Gson reads this as an int: 2 or 2.0 in the JSON both give 2, but a fractional number such as
     * 2.5 fails deserialization of the whole response.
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
    /**
     * Double also accepts whole JSON numbers, so 18 arrives as 18.0. A missing key gives null,
     * which must be checked before arithmetic.
     */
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
