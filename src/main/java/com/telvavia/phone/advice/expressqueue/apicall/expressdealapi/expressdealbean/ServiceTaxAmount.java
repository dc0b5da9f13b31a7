/*
 * Holds a Gson-mapped service tax amount: a numeric Value, preformatted strings, and the currency
 * code and sign. The Parcelable methods let it be passed between Android components. writeToParcel
 * and the Parcel constructor walk the six fields in one fixed order. The boxed Value is preceded
 * by a flag byte, so null is kept distinct from any number, 0.0 included.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expressdealapi.expressdealbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceTaxAmount implements Parcelable {

    /**
     * Each SerializedName gives the JSON key Gson reads into the field below it. Expose only
     * filters fields when Gson is built to require it.
     */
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
     * Mirrors writeToParcel field by field; the reads must stay in the same order as the writes.
     */
    public ServiceTaxAmount(Parcel in) {
        valueWholeStr = in.readString();
        valueCurrencyStr = in.readString();
        // Flag 0 means null was written with no double after it, so the next read is the currency
        // string.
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
     * The framework calls this to turn Parcel data back into instances or arrays of this type.
     */
    public static final Creator<ServiceTaxAmount> CREATOR = new Creator<ServiceTaxAmount>() {
        @Override
        public ServiceTaxAmount createFromParcel(Parcel in) {
            return new ServiceTaxAmount(in);
        }

        @Override
        public ServiceTaxAmount[] newArray(int size) {
            return new ServiceTaxAmount[size];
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
        // Example: 18.0 becomes byte 1 plus the double 18.0, while null becomes byte 0 only. This
        // keeps a zero tax separate from a missing one.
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
