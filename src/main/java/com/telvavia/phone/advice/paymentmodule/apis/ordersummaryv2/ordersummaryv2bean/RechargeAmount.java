/*
 * Holds a recharge amount parsed by Gson from JSON. It carries a nullable numeric value, a
 * currency code, a currency sign and a preformatted string, and it can be passed through an
 * Android Parcel. writeToParcel and the Parcel constructor agree on the order value, currency,
 * currencySign, valueStr. The Double is guarded by a presence byte so that a null value comes back
 * as null rather than zero. OrderSummaryV2Data holds one of these in rechargeAmount.
 */
package com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeAmount implements Parcelable {

    @SerializedName("Currency")
    @Expose
    private String currency;

    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;

    @SerializedName("Value")
    @Expose
    private Double value;

    @SerializedName("ValueStr")
    @Expose
    private String valueStr;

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

    public String getValueStr() {
        return valueStr;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null value writes only the byte 0, and a present one writes 1 followed by the double,
        // so 100.0 becomes 1 and then 100.0.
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
     * Mirrors writeToParcel step by step. If the reads fall out of step with the writes, currency
     * and the strings receive the wrong values.
     */
    public RechargeAmount(Parcel in) {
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
     * Android finds this field by name when OrderSummaryV2Data calls readParcelable for its
     * rechargeAmount.
     */
    public static final Creator<RechargeAmount> CREATOR = new Creator<RechargeAmount>() {
        @Override
        public RechargeAmount createFromParcel(Parcel source) {
            return new RechargeAmount(source);
        }

        @Override
        public RechargeAmount[] newArray(int size) {
            return new RechargeAmount[size];
        }
    };
}
