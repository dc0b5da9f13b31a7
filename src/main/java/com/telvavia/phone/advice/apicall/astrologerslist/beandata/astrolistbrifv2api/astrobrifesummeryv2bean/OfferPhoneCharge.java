/*
 * Carries one offer phone-charge amount, filled by Gson from the keys Value, Currency,
 * CurrencySign, ValueStr and CommissionPercentage, and sent between Android components as a
 * Parcelable. The five fields go out through writeToParcel and come back through the Parcel
 * constructor in one fixed sequence, which CREATOR invokes on unparcelling. Because each field is
 * a boxed number or a String, a missing JSON key leaves that field null.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferPhoneCharge implements Parcelable {

    /**
     * JSON keys are bound through these SerializedName strings, so a key change here must match
     * the server payload, while renaming the Java field does not matter.
     */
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
    @SerializedName("CommissionPercentage")
    @Expose
    private Integer commissionPercentage;

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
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

    public String getValueStr() {
        return valueStr;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    public Integer getCommissionPercentage() {
        return commissionPercentage;
    }

    public void setCommissionPercentage(Integer commissionPercentage) {
        this.commissionPercentage = commissionPercentage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nullable Double and Integer go through writeValue, which records a type tag so that
        // null is kept, and this order must stay in step with the reading constructor.
        dest.writeValue(this.value);
        dest.writeString(this.currency);
        dest.writeString(this.currencySign);
        dest.writeString(this.valueStr);
        dest.writeValue(this.commissionPercentage);
    }

    public OfferPhoneCharge() {
    }

    protected OfferPhoneCharge(Parcel in) {
        // The order here mirrors writeToParcel field for field, and each cast depends on the
        // matching slot having been written as that boxed type.
        this.value = (Double) in.readValue(Double.class.getClassLoader());
        this.currency = in.readString();
        this.currencySign = in.readString();
        this.valueStr = in.readString();
        this.commissionPercentage = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The Parcelable contract needs this static CREATOR so the framework can rebuild instances and
     * arrays of this class.
     */
    public static final Creator<OfferPhoneCharge> CREATOR = new Creator<OfferPhoneCharge>() {
        @Override
        public OfferPhoneCharge createFromParcel(Parcel source) {
            return new OfferPhoneCharge(source);
        }

        @Override
        public OfferPhoneCharge[] newArray(int size) {
            return new OfferPhoneCharge[size];
        }
    };
}
