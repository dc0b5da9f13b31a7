/*
 * Holds a service tax amount parsed by Gson from JSON. It carries a nullable numeric value, a
 * currency code, a currency sign and a preformatted string, and it can be written to and read from
 * an Android Parcel. Both directions use the order value, currency, currencySign, valueStr. The
 * nullable Double is written behind a presence byte so null and zero stay distinct.
 * OrderSummaryV2Data holds one of these in serviceTaxAmount and parcels it as a nested Parcelable.
 */
package com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceTaxAmount implements Parcelable {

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
        // Writes 0 alone when value is null, or 1 followed by the double; for example, a tax of
        // 18.0 writes 1 and then 18.0.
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
     * Reads the presence byte, then the double only when that byte is non-zero, and then the three
     * strings in the order they were written.
     */
    public ServiceTaxAmount(Parcel in) {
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
     * The public static CREATOR that readParcelable in OrderSummaryV2Data uses to rebuild
     * serviceTaxAmount.
     */
    public static final Creator<ServiceTaxAmount> CREATOR = new Creator<ServiceTaxAmount>() {
        @Override
        public ServiceTaxAmount createFromParcel(Parcel source) {
            return new ServiceTaxAmount(source);
        }

        @Override
        public ServiceTaxAmount[] newArray(int size) {
            return new ServiceTaxAmount[size];
        }
    };
}
