/*
 * Holds an amount parsed from the JSON with the same four fields and Parcel layout as BaseAmount:
 * a nullable value, currency code, currency sign and preformatted text.
 */
package com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtraTalkTime implements Parcelable {
    /**
     * A Double rather than a double, so an absent "Value" key stays null instead of becoming 0.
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

    public static final Creator<ExtraTalkTime> CREATOR = new Creator<ExtraTalkTime>() {
        @Override
        public ExtraTalkTime createFromParcel(Parcel in) {
            return new ExtraTalkTime(in);
        }

        @Override
        public ExtraTalkTime[] newArray(int size) {
            return new ExtraTalkTime[size];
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

    /**
     * Must mirror writeToParcel: presence byte, then the double only when that byte is non-zero,
     * then currency, currencySign and valueStr.
     */
    public ExtraTalkTime(Parcel in) {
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
        // A null value writes byte 0 and nothing else, so the reader sees 0 and skips readDouble;
        // 3.0 writes 1 and then 3.0.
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
