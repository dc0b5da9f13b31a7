/*
 * Holds one payable amount parsed by Gson from JSON. It has a numeric value, a currency code and
 * sign, and three preformatted text forms, and it can be written to and read from an Android
 * Parcel. writeToParcel and the Parcel constructor share one field order that differs from the
 * declaration order: valueWholeStr, valueCurrencyStr, value, currency, currencySign, valueStr. The
 * nullable Double is stored behind a presence byte. OrderSummaryV2Data carries an instance of this
 * type in its paybleAmount field and parcels it as a nested Parcelable.
 */
package com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaybleAmount implements Parcelable {

    @SerializedName("Currency")
    @Expose
    private String currency;

    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;

    /**
     * Boxed so that a missing JSON Value stays null, which the Parcel code keeps apart from 0.0.
     */
    @SerializedName("Value")
    @Expose
    private Double value;
    @SerializedName("ValueCurrencyStr")
    @Expose
    private String valueCurrencyStr;

    @SerializedName("ValueStr")
    @Expose
    private String valueStr;


    @SerializedName("ValueWholeStr")
    @Expose
    private String valueWholeStr;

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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Starts with the two preformatted strings and then the amount. Changing this order without
     * changing the Parcel constructor to match shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.valueWholeStr);
        dest.writeString(this.valueCurrencyStr);
        // Writes 0 alone for a null value, or 1 followed by the double; for example, 199.5 writes
        // 1 and then 199.5.
        if (this.value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.value);
        }
        dest.writeString(this.currency);
        dest.writeString(this.currencySign);
        dest.writeString(this.valueStr);
    }

    /**
     * The only constructor, so Android's unparceling goes through it; it reads the fields in
     * exactly the order writeToParcel wrote them.
     */
    public PaybleAmount(Parcel in) {
        this.valueWholeStr = in.readString();
        this.valueCurrencyStr = in.readString();
        // On a 0 byte no double is read, so the next readString gets the currency that was written
        // next.
        if (in.readByte() == 0) {
            this.value = null;
        } else {
            this.value = in.readDouble();
        }
        this.currency = in.readString();
        this.currencySign = in.readString();
        this.valueStr = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild a PaybleAmount, for example as
     * the nested paybleAmount of OrderSummaryV2Data.
     */
    public static final Creator<PaybleAmount> CREATOR = new Creator<PaybleAmount>() {
        @Override
        public PaybleAmount createFromParcel(Parcel source) {
            return new PaybleAmount(source);
        }

        @Override
        public PaybleAmount[] newArray(int size) {
            return new PaybleAmount[size];
        }
    };
}
