/*
 * Holds a money amount parsed from the order summary JSON, made of a nullable numeric value,
 * currency code, currency sign and preformatted text, and carries it between Android components as
 * a Parcelable.
 */
package com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseAmount implements Parcelable {
    @SerializedName("Value")
    @Expose
    private Double value;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("ValueStr")
    @Expose
    private String valueStr;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;

    /**
     * Rebuilds instances through the Parcel constructor; Android uses newArray when unparcelling
     * typed arrays.
     */
    public static final Creator<BaseAmount> CREATOR = new Creator<BaseAmount>() {
        @Override
        public BaseAmount createFromParcel(Parcel in) {
            return new BaseAmount(in);
        }

        @Override
        public BaseAmount[] newArray(int size) {
            return new BaseAmount[size];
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

    public String getValueStr() {
        return valueStr;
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

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    /**
     * Reads in the exact order writeToParcel writes: presence byte, optional double, currency,
     * currencySign, valueStr. Changing one side without the other shifts every later field.
     */
    public BaseAmount(Parcel in) {
        if (in.readByte() == 0) {
            value = null;
        } else {
            value = in.readDouble();
        }
        currency = in.readString();
        currencySign = in.readString();
        valueStr = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeDouble cannot carry null, so a flag byte comes first: null writes only 0, while
        // 12.5 writes 1 and then 12.5.
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(value);
        }
        dest.writeString(currency);
        dest.writeString(currencySign);
        dest.writeString(valueStr);
    }
}
