/*
 * Holds the charge details for one session: an integer amount, a separate text form of it, a
 * currency name and sign, and an integer commission percentage. Each setter only stores its
 * argument and each getter returns it, with no checks or conversions.
 */
package com.telvavia.phone.advice.apicall.usersessionsummary.usersessionbean;

public class SessionCharge {
    private int CommissionPercentage;
    private String Currency;
    private String CurrencySign;
    /**
     * Nothing ties Value to ValueStr, so setting one leaves the other as it was.
     */
    private int Value;
    private String ValueStr;

    public void setValue(int value) {
        this.Value = value;
    }

    public int getValue() {
        return Value;
    }

    public void setCurrency(String currency) {
        this.Currency = currency;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrencySign(String currencySign) {
        this.CurrencySign = currencySign;
    }

    public String getCurrencySign() {
        return CurrencySign;
    }

    public void setValueStr(String valueStr) {
        this.ValueStr = valueStr;
    }

    public String getValueStr() {
        return ValueStr;
    }

    public void setCommissionPercentage(int CommissionPercentage) {
        this.CommissionPercentage = CommissionPercentage;
    }

    public int getCommissionPercentage() {
        return CommissionPercentage;
    }

}
