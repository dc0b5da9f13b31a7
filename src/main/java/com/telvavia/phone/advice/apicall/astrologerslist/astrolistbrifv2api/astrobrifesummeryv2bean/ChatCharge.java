/*
 * Holds a chat price as Gson reads it from the keys Value, Currency, CurrencySign, ValueStr and
 * CommissionPercentage: the amount, its currency code and sign, a ready display string and a
 * commission percentage. Each field has its own getter and setter, and no field is derived from
 * another. The class is Parcelable: writeToParcel and the Parcel constructor must keep the same
 * order of value, currency, sign, display string and commission, and CREATOR rebuilds charges
 * through that constructor.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatCharge implements Parcelable {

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
        // The two boxed numbers go through writeValue and readValue so that a null survives the
        // trip, and the three strings use writeString, which also carries null.
        dest.writeValue(this.value);
        dest.writeString(this.currency);
        dest.writeString(this.currencySign);
        dest.writeString(this.valueStr);
        dest.writeValue(this.commissionPercentage);
    }

    public ChatCharge() {
    }

    /**
     * Reading must mirror the write order exactly, because reading the commission before the
     * strings would take the wrong bytes and yield wrong values.
     */
    protected ChatCharge(Parcel in) {
        this.value = (Double) in.readValue(Double.class.getClassLoader());
        this.currency = in.readString();
        this.currencySign = in.readString();
        this.valueStr = in.readString();
        this.commissionPercentage = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChatCharge> CREATOR = new Parcelable.Creator<ChatCharge>() {
        @Override
        public ChatCharge createFromParcel(Parcel source) {
            return new ChatCharge(source);
        }

        @Override
        public ChatCharge[] newArray(int size) {
            return new ChatCharge[size];
        }
    };
}
