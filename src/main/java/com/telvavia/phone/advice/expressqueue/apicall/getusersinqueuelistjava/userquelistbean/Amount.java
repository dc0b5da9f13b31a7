/*
 * Holds a money value as Gson parses it, both as a number and as several preformatted strings, and
 * makes it Parcelable. The Parcel constructor, used by CREATOR, and readFromParcel both read the
 * six fields in the order writeToParcel writes them, so all three have to stay in step.
 */
package com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amount implements Parcelable {

    @SerializedName("ValueWholeStr")
    @Expose
    private String valueWholeStr;
    @SerializedName("ValueCurrencyStr")
    @Expose
    private String valueCurrencyStr;
    /**
     * Boxed so a missing key stays null. The parcel code uses writeValue and readValue for this
     * field because writeInt cannot carry null.
     */
    @SerializedName("Value")
    @Expose
    private Integer value;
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
     * No-arg constructor for Gson and for callers that fill the object through its setters.
     */
    public Amount() {}

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public Integer getValue() {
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

    public void setValue(Integer value) {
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

    /**
     * Repeats the Parcel constructor's reads on an existing instance. Call it only on a parcel
     * positioned at data that writeToParcel wrote, or every field is read from the wrong place.
     */
    public void readFromParcel(Parcel in) {
        valueWholeStr = in.readString();
        valueCurrencyStr = in.readString();
        // readValue returns Object, hence the cast. The type tag that writeValue stored lets a
        // null come back as null.
        value = (Integer) in.readValue(Integer.class.getClassLoader());
        currency = in.readString();
        currencySign = in.readString();
        valueStr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(valueWholeStr);
        dest.writeString(valueCurrencyStr);
        dest.writeValue(value);
        dest.writeString(currency);
        dest.writeString(currencySign);
        dest.writeString(valueStr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses the same read order as readFromParcel; this is the path CREATOR takes.
     */
    public Amount(Parcel in) {
        valueWholeStr = in.readString();
        valueCurrencyStr = in.readString();
        value = (Integer) in.readValue(Integer.class.getClassLoader());
        currency = in.readString();
        currencySign = in.readString();
        valueStr = in.readString();
    }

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
}
