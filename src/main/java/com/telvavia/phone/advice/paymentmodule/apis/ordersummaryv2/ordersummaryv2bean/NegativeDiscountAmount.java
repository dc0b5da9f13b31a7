/*
 * Holds an amount parsed from the JSON with the same four fields and Parcel layout as BaseAmount
 * and ExtraTalkTime, so the three can be filled and parcelled the same way.
 */
package com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NegativeDiscountAmount implements Parcelable {
    /**
     * Stored exactly as the JSON gives it; nothing here negates, checks or rounds the sign or
     * magnitude.
     */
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

    public Double getValue() {
        return value;
    }

    public String getCurrency() {
        return currency;
    }

    public String getValueStr() {
        return valueStr;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    /**
     * Reads the presence byte, then the double only if that byte is non-zero, then currency,
     * currencySign and valueStr, matching writeToParcel.
     */
    public NegativeDiscountAmount(Parcel in) {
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
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null writes only byte 0; a value such as -50.0 writes 1 and then -50.0, and the
        // constructor reverses this.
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
}
