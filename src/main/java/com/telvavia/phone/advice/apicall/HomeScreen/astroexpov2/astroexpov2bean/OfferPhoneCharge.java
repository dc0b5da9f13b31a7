/*
 * Carries one price as a numeric value, a currency code and sign, a preformatted text form and a
 * commission percentage. Gson reads it from JSON, and Android passes it between components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same five fields in the same
 * order, so the two must change together.
 */
package com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferPhoneCharge implements Parcelable {

    @SerializedName("Value")
    @Expose
    private Double value;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    /**
     * This is ready-to-show text kept apart from value. Nothing in this class keeps the two in
     * agreement.
     */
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
        // writeValue is used for the boxed numbers because it records a type tag and so can carry
        // null, which writeDouble or writeInt could not. For example, a null value is written as a
        // null tag and read back as null.
        dest.writeValue(this.value);
        dest.writeString(this.currency);
        dest.writeString(this.currencySign);
        dest.writeString(this.valueStr);
        dest.writeValue(this.commissionPercentage);
    }
    public OfferPhoneCharge() {
    }
    protected OfferPhoneCharge(Parcel in) {
        // readValue returns Object, so the cast restores the Double. The tag written by
        // writeToParcel decides what comes back.
        this.value = (Double) in.readValue(Double.class.getClassLoader());
        this.currency = in.readString();
        this.currencySign = in.readString();
        this.valueStr = in.readString();
        this.commissionPercentage = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<OfferPhoneCharge> CREATOR = new Parcelable.Creator<OfferPhoneCharge>() {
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
