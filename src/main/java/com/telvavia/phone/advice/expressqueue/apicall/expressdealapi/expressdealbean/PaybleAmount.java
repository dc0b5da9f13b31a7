/*
 * Holds a Gson-mapped payable amount: a numeric Value, its preformatted strings, and the currency
 * code and sign. Value goes into a Parcel through writeValue and readValue, which tag its type, so
 * null survives without a hand-written flag byte. There are two ways to read an instance back.
 * CREATOR builds a new one through the Parcel constructor, and readFromParcel refills an existing
 * one made with the empty constructor. Both must read in the same order as writeToParcel.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expressdealapi.expressdealbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaybleAmount implements Parcelable {
    @SerializedName("ValueWholeStr")
    @Expose
    private String valueWholeStr;

    @SerializedName("ValueCurrencyStr")
    @Expose
    private String valueCurrencyStr;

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
     * Leaves every field null, ready for the setters or for readFromParcel.
     */
    public PaybleAmount() {
    }

    @Override
    public int describeContents() {
        return 0;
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

    public String getValueCurrencyStr() {
        return valueCurrencyStr;
    }

    public String getValueStr() {
        return valueStr;
    }

    public String getValueWholeStr() {
        return valueWholeStr;
    }

    /**
     * Refills this instance with the same read sequence as the Parcel constructor; both must
     * change together with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        valueWholeStr = in.readString();
        valueCurrencyStr = in.readString();
        // readValue reads the type tag written by writeValue and returns either a Double or null.
        // The cast holds only while writeToParcel stores this field with writeValue.
        value = (Double) in.readValue(Double.class.getClassLoader());
        currency = in.readString();
        currencySign = in.readString();
        valueStr = in.readString();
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
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(valueWholeStr);
        parcel.writeString(valueCurrencyStr);
        // writeValue puts a type tag before the double, or only a null tag when value is null, so
        // readers need no separate presence byte.
        parcel.writeValue(value);
        parcel.writeString(currency);
        parcel.writeString(currencySign);
        parcel.writeString(valueStr);
    }

    /**
     * Follows the same sequence as readFromParcel and is the path CREATOR uses to build fresh
     * instances.
     */
    public PaybleAmount(Parcel in) {
        valueWholeStr = in.readString();
        valueCurrencyStr = in.readString();
        value = (Double) in.readValue(Double.class.getClassLoader());
        currency = in.readString();
        currencySign = in.readString();
        valueStr = in.readString();
    }

    public static final Creator<PaybleAmount> CREATOR = new Creator<PaybleAmount>() {
        @Override
        public PaybleAmount createFromParcel(Parcel in) {
            return new PaybleAmount(in);
        }

        @Override
        public PaybleAmount[] newArray(int size) {
            return new PaybleAmount[size];
        }
    };
}
