/*
 * Carries the same keys and field types as ServiceTaxAmount, but as its own type so that
 * RechargePack can hold the "ServiceTaxPercentage" block in a separate field. Value holds whatever
 * number the JSON sent for this block, and ValueStr its text form, with no link kept between them.
 */
package com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceTaxPercentage {

    /**
     * Same int rule as in ServiceTaxAmount: 5 or 5.0 reads as 5, while a fractional JSON number
     * makes Gson reject the payload.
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
     * A whole JSON number such as 18 becomes 18.0; a missing key leaves null.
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
