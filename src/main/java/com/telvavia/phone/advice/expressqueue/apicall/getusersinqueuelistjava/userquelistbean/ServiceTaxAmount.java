/*
 * Models a tax amount block from the JSON response with a Double Value, its textual forms and
 * currency fields, and makes it Parcelable for handing between screens or processes. Gson sets
 * each field from the JSON key in its @SerializedName, starting from the no-argument constructor.
 * Parceling is positional: writeToParcel emits valueWholeStr, valueCurrencyStr, value, currency,
 * currencySign and valueStr, and both the Parcel constructor and readFromParcel must consume them
 * in that sequence.
 */
package com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceTaxAmount implements Parcelable
{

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
     * No args constructor for use in serialization
     *
     */
    public ServiceTaxAmount() {
    }

    /**
     * Each readString returns null where writeString was given null, so missing text fields stay
     * null after a round trip rather than becoming empty strings.
     */
    public ServiceTaxAmount(Parcel in) {
        this.valueWholeStr = in.readString();
        this.valueCurrencyStr = in.readString();
        this.value = ((Double) in.readValue((Double.class.getClassLoader())));
        this.currency = in.readString();
        this.currencySign = in.readString();
        this.valueStr = in.readString();
    }

    public static final Creator<ServiceTaxAmount> CREATOR = new Creator<ServiceTaxAmount>() {
        @Override
        public ServiceTaxAmount createFromParcel(Parcel in) {
            return new ServiceTaxAmount(in);
        }

        @Override
        public ServiceTaxAmount[] newArray(int size) {
            return (new ServiceTaxAmount[size]);
        }

    };

    public void readFromParcel(Parcel in) {
        this.valueWholeStr = in.readString();
        this.valueCurrencyStr = in.readString();
        this.value = ((Double) in.readValue((Double.class.getClassLoader())));
        this.currency = in.readString();
        this.currencySign = in.readString();
        this.valueStr = in.readString();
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

    public String getValueCurrencyStr() {
        return valueCurrencyStr;
    }

    public void setValueCurrencyStr(String valueCurrencyStr) {
        this.valueCurrencyStr = valueCurrencyStr;
    }

    public String getValueStr() {
        return valueStr;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    public String getValueWholeStr() {
        return valueWholeStr;
    }

    public void setValueWholeStr(String valueWholeStr) {
        this.valueWholeStr = valueWholeStr;
    }

    /**
     * Zero signals that the parcel holds no file descriptors, which holds here since every field
     * is a string or a boxed number.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument goes unused because nothing nested is written, and all six values go in
     * with writeString or writeValue.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(valueWholeStr);
        dest.writeString(valueCurrencyStr);
        dest.writeValue(value);
        dest.writeString(currency);
        dest.writeString(currencySign);
        dest.writeString(valueStr);
    }
}
