/*
 * Holds one monetary amount parsed from JSON by Gson: a numeric Value, several preformatted string
 * forms, and the currency code and sign. The Parcelable implementation lets an instance be passed
 * in a Bundle or Intent. writeToParcel and the Parcel constructor must handle the six fields in
 * the same order. The nullable Double is guarded by a one-byte flag, so a missing Value comes back
 * as null after a round trip.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expressdealapi.expressdealbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amount implements Parcelable
{

    /**
     * Gson fills each field from the JSON key named in its SerializedName annotation. Expose only
     * matters when the Gson instance is built to skip fields that lack it.
     */
    @SerializedName("ValueWholeStr")
    @Expose
    private String valueWholeStr;
    @SerializedName("ValueCurrencyStr")
    @Expose
    private String valueCurrencyStr;
    /**
     * Boxed Double, so a missing or null JSON Value leaves the field null rather than 0.0.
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
     * Reads the fields in exactly the order writeToParcel writes them; moving one read shifts
     * every read after it.
     */
    public Amount(Parcel in) {
        valueWholeStr = in.readString();
        valueCurrencyStr = in.readString();
        // A flag byte of 0 means writeToParcel saw null and wrote no double, so reading a double
        // here would consume the next string's data.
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
     * The Android framework calls this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<Amount> CREATOR = new Creator<Amount>() {
        @Override
        public Amount createFromParcel(Parcel in) {
            return new Amount(in);
        }

        @Override
        public Amount[] newArray(int size) {
            return new Amount[size];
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
        // Example: a value of 4.5 is written as byte 1 followed by 4.5, while null is written as
        // byte 0 alone, which matches the check in the constructor.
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
