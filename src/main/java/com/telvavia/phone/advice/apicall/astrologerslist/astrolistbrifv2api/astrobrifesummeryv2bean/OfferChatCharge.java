/*
 * Holds a charge amount with its currency fields, mapped by Gson from the keys Value, Currency,
 * CurrencySign and ValueStr, and nested in Mainlist under OfferChatCharge. It parcels the four
 * fields in a fixed order that the Parcel constructor reads back. Mainlist writes it with
 * writeParcelable and rebuilds it with readParcelable, which finds this class's CREATOR.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferChatCharge  implements Parcelable {
    /**
     * Boxed, so it is null when the key is absent or null in the JSON. writeValue and readValue
     * keep that null through a parcel, so a null Value comes back null rather than 0.0.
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

    public OfferChatCharge() {
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads value, currency, currencySign and valueStr in the order writeToParcel writes them. A
     * change to one method must be matched in the other, or every later field is read from the
     * wrong slot.
     */
    public OfferChatCharge(Parcel in) {
        value = (Double) in.readValue(Double.class.getClassLoader());
        currency = in.readString();
        currencySign = in.readString();
        valueStr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(value);
        dest.writeString(currency);
        dest.writeString(currencySign);
        dest.writeString(valueStr);
    }

    /**
     * Used by readParcelable when a Mainlist is rebuilt; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<OfferChatCharge> CREATOR = new Creator<OfferChatCharge>() {
        @Override
        public OfferChatCharge createFromParcel(Parcel in) {
            return new OfferChatCharge(in);
        }

        @Override
        public OfferChatCharge[] newArray(int size) {
            return new OfferChatCharge[size];
        }
    };
}
