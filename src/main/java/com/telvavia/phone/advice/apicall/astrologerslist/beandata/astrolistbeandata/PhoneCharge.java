/*
 * Describes one rate as a Double amount, a currency string, a currency sign and a ready-made
 * display string, which Gson fills from the Value, Currency, CurrencySign and ValueStr keys. The
 * four fields are parcelled in that order and rebuilt in the same order through CREATOR.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbeandata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneCharge implements Parcelable {

    /**
     * Boxed, so a missing Value key leaves null, which writeValue carries through the Parcel.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // The order here is value, currency, currencySign, valueStr; the Parcel constructor must
        // read them back in exactly this sequence.
        parcel.writeValue(value);
        parcel.writeString(currency);
        parcel.writeString(currencySign);
        parcel.writeString(valueStr);

    }

    public PhoneCharge() {

    }

    /**
     * Rebuilds the rate by position; readValue returns the Double by its type tag, and the cast
     * keeps null as null.
     */
    protected PhoneCharge(Parcel in) {
        value = (Double) in.readValue(Integer.class.getClassLoader());
        currency = in.readString();
        currencySign = in.readString();
        valueStr = in.readString();
    }

    public static final Parcelable.Creator<PhoneCharge> CREATOR = new Parcelable.Creator<PhoneCharge>() {

        @Override
        public PhoneCharge createFromParcel(Parcel parcel) {
            return new PhoneCharge(parcel);
        }

        @Override
        public PhoneCharge[] newArray(int size) {
            return new PhoneCharge[size];
        }
    };

}
