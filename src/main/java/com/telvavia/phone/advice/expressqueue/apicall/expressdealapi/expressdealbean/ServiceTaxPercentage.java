/*
 * Holds a Gson-mapped service tax percentage as a numeric Value with its preformatted strings,
 * plus the currency code and sign fields from the same JSON shape. The Parcelable methods let it
 * be passed inside a Bundle or Intent. The constructor reads fields in the order writeToParcel
 * writes them. A one-byte flag before Value tells the reader whether a double follows, so null is
 * restored as null.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expressdealapi.expressdealbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceTaxPercentage implements Parcelable {

    @SerializedName("ValueWholeStr")
    @Expose
    private String valueWholeStr;
    @SerializedName("ValueCurrencyStr")
    @Expose
    private String valueCurrencyStr;
    /**
     * Boxed Double, so a missing JSON Value leaves this null rather than 0.0; callers must check
     * before unboxing.
     */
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

    /**
     * Reads back in write order; inserting a field requires matching edits here and in
     * writeToParcel.
     */
    public ServiceTaxPercentage(Parcel in) {
        valueWholeStr = in.readString();
        valueCurrencyStr = in.readString();
        // Byte 0 marks a null Value with no double behind it, so skipping the double read keeps
        // later strings aligned.
        if (in.readByte() == 0) {
            value = null;
        } else {
            value = in.readDouble();
        }
        currency = in.readString();
        currencySign = in.readString();
        valueStr = in.readString();
    }

    /**
     * The Android framework uses this to recreate single instances and arrays from Parcel data.
     */
    public static final Creator<ServiceTaxPercentage> CREATOR = new Creator<ServiceTaxPercentage>() {
        @Override
        public ServiceTaxPercentage createFromParcel(Parcel in) {
            return new ServiceTaxPercentage(in);
        }

        @Override
        public ServiceTaxPercentage[] newArray(int size) {
            return new ServiceTaxPercentage[size];
        }
    };

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public Double getValue() {
        return value;
    }

    public String getValueCurrencyStr() {
        return valueCurrencyStr;
    }

    public String getValueStr() {
        return valueStr;
    }

    public String getValueWholeStr() {
        return valueWholeStr;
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

    public void setValueCurrencyStr(String valueCurrencyStr) {
        this.valueCurrencyStr = valueCurrencyStr;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    public void setValueWholeStr(String valueWholeStr) {
        this.valueWholeStr = valueWholeStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(valueWholeStr);
        parcel.writeString(valueCurrencyStr);
        // Example: a value of 12.5 is written as byte 1 then 12.5, while null is written as byte 0
        // alone, matching the constructor's branch.
        if (value == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(value);
        }
        parcel.writeString(currency);
        parcel.writeString(currencySign);
        parcel.writeString(valueStr);
    }
}
