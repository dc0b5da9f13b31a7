/*
 * Represents a percentage figure from the JSON response, using the same six-field shape as the
 * amount classes but with Value as an Integer. It implements Parcelable so it can be nested inside
 * a parcelled recharge pack, and Gson fills it by JSON key via the empty constructor. The Parcel
 * constructor, used by CREATOR, and readFromParcel both read back in the exact order writeToParcel
 * writes, so the three methods must change together.
 */
package com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceTaxPercentage implements Parcelable
{

    @SerializedName("ValueWholeStr")
    @Expose
    private String valueWholeStr;
    @SerializedName("ValueCurrencyStr")
    @Expose
    private String valueCurrencyStr;
    /**
     * An Integer Value holds whole percentages such as 18. A value like 18.5 in the JSON is not a
     * valid integer and Gson would reject it, while a missing key leaves null.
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
     * No args constructor for use in serialization
     *
     */
    public ServiceTaxPercentage() {
    }

    public ServiceTaxPercentage(Parcel in) {
        this.valueWholeStr = in.readString();
        this.valueCurrencyStr = in.readString();
        // The class loader passed to readValue is the one for Integer, which is enough because
        // writeValue stored a boxed Integer or null.
        this.value = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.currency = in.readString();
        this.currencySign = in.readString();
        this.valueStr = in.readString();
    }

    public static final Creator<ServiceTaxPercentage> CREATOR = new Creator<ServiceTaxPercentage>() {
        @Override
        public ServiceTaxPercentage createFromParcel(Parcel in) {
            return new ServiceTaxPercentage(in);
        }

        @Override
        public ServiceTaxPercentage[] newArray(int size) {
            return (new ServiceTaxPercentage[size]);
        }

    };

    /**
     * Overwrites every field of this existing instance from the parcel's current position,
     * advancing it past six entries.
     */
    public void readFromParcel(Parcel in) {
        this.valueWholeStr = in.readString();
        this.valueCurrencyStr = in.readString();
        this.value = ((Integer) in.readValue((Integer.class.getClassLoader())));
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

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * dest.writeValue keeps null distinguishable from zero, so an absent percentage is not turned
     * into 0 on the receiving side.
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
