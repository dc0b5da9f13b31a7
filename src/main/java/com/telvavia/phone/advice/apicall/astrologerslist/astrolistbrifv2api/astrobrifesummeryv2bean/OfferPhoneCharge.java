/*
 * Holds an offer charge amount that Gson reads from JSON: a numeric value, a currency code and
 * sign, and a ready-made text form. The object can be passed between Android components as a
 * Parcel. The parcel constructor and writeToParcel must handle the four fields in the same order
 * for a round trip to work.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class OfferPhoneCharge implements Parcelable {

    /**
     * Android uses CREATOR to rebuild instances, and createFromParcel hands the parcel to the
     * parcel constructor.
     */
    public static final Creator<OfferPhoneCharge> CREATOR = new Creator<OfferPhoneCharge>() {
        @Override
        public OfferPhoneCharge createFromParcel(Parcel in) {
            return new OfferPhoneCharge(in);
        }

        @Override
        public OfferPhoneCharge[] newArray(int size) {
            return new OfferPhoneCharge[size];
        }
    };
    /**
     * Maps the JSON key "Value". Because it is a boxed Double, it stays null when the key is
     * absent.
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

    @SuppressWarnings("WeakerAccess")
    public OfferPhoneCharge() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them: value first through readValue,
     * which restores a written null, then the three strings.
     */
    public OfferPhoneCharge(android.os.Parcel in) {
        value = (Double) in.readValue(Double.class.getClassLoader());
        currency = in.readString();
        currencySign = in.readString();
        valueStr = in.readString();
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
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeValue(value);
        dest.writeString(currency);
        dest.writeString(currencySign);
        dest.writeString(valueStr);
    }
}
