/*
 * Holds a Gson-mapped amount whose Value is kept as a String rather than a Double, so the JSON
 * value is taken as text. Every field is therefore a String, and the Parcelable methods move all
 * six with writeString and readString. No null flag is needed, because those calls carry null
 * themselves. The Parcel constructor and writeToParcel must keep the same field order for an
 * instance to survive a round trip.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expressdealapi.expressdealbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NegativeDiscountAmount implements Parcelable {
    @SerializedName("ValueWholeStr")
    @Expose
    private String valueWholeStr;
    @SerializedName("ValueCurrencyStr")
    @Expose
    private String valueCurrencyStr;
    /**
     * A String here means getValue returns the text exactly as Gson read it; any arithmetic needs
     * parsing by the caller.
     */
    @SerializedName("Value")
    @Expose
    private String value;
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
     * Reads six strings in the same order writeToParcel writes them. Reordering either side swaps
     * field contents silently, since all fields share one type.
     */
    public NegativeDiscountAmount(Parcel in) {
        valueWholeStr = in.readString();
        valueCurrencyStr = in.readString();
        value = in.readString();
        currency = in.readString();
        currencySign = in.readString();
        valueStr = in.readString();
    }

    /**
     * The Android framework uses this to recreate instances and arrays from a Parcel, for example
     * when one is read back from an Intent extra.
     */
    public static final Creator<NegativeDiscountAmount> CREATOR = new Creator<NegativeDiscountAmount>() {
        @Override
        public NegativeDiscountAmount createFromParcel(Parcel in) {
            return new NegativeDiscountAmount(in);
        }

        @Override
        public NegativeDiscountAmount[] newArray(int size) {
            return new NegativeDiscountAmount[size];
        }
    };

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public String getValue() {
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

    public void setValue(String value) {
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

    /**
     * Writes the fields in declaration order. A null field is written as a null string and read
     * back as null by the constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(valueWholeStr);
        parcel.writeString(valueCurrencyStr);
        parcel.writeString(value);
        parcel.writeString(currency);
        parcel.writeString(currencySign);
        parcel.writeString(valueStr);
    }
}
