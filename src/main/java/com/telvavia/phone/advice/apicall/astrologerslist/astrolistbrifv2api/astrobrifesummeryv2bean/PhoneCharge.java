/*
 * Holds a phone charge from the JSON response, with the same four fields and parcel layout as the
 * offer charge class: a Double amount, a currency code, a currency sign and a text form. Gson
 * fills it from the keys Value, Currency, CurrencySign and ValueStr. writeToParcel and the parcel
 * constructor carry it between components.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"WeakerAccess", "unused"})
public class PhoneCharge implements Parcelable {

    public static final Creator<PhoneCharge> CREATOR = new Creator<PhoneCharge>() {
        @Override
        public PhoneCharge createFromParcel(Parcel in) {
            return new PhoneCharge(in);
        }

        @Override
        public PhoneCharge[] newArray(int size) {
            return new PhoneCharge[size];
        }
    };
    // Boxed, so an absent "Value" key leaves null, and writeValue with readValue keeps that null
    // across a parcel.
    @SerializedName("Value")
    @Expose
    private Double value;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    @SerializedName("ValueStr")
    @Expose
    private String valueStr;

    // Gives Gson and callers an empty instance whose fields all start as null.
    public PhoneCharge() {
    }

    public PhoneCharge(android.os.Parcel in) {
        value = (Double) in.readValue(Double.class.getClassLoader());
        currency = in.readString();
        currencySign = in.readString();
        valueStr = in.readString();
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public String getValueStr() {
        return valueStr;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Writes in the order value, currency, currencySign, valueStr, which the parcel constructor
    // reads back. Any new field must be added at the same position in both methods.
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeValue(value);
        dest.writeString(currency);
        dest.writeString(currencySign);
        dest.writeString(valueStr);
    }

}
