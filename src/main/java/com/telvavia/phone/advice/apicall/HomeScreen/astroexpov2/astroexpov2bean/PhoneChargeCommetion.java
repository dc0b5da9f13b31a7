/*
 * Holds a charge amount with its currency code, currency sign, display string and commission
 * percentage. Gson fills it from JSON, and Android ships it as a Parcelable. Its fields, JSON keys
 * and parcel layout match OfferPhoneCharge one for one, but they are separate types, so a change
 * to one is not carried into the other.
 */
package com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneChargeCommetion implements Parcelable {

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

    /**
     * The percentage is a boxed Integer, so an absent "CommissionPercentage" key leaves null
     * rather than 0.
     */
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
        // The numbers go through writeValue with a type tag, so a null amount or percentage
        // survives the trip. The strings use writeString, which also accepts null.
        dest.writeValue(this.value);
        dest.writeString(this.currency);
        dest.writeString(this.currencySign);
        dest.writeString(this.valueStr);
        dest.writeValue(this.commissionPercentage);
    }
    public PhoneChargeCommetion() {
    }
    protected PhoneChargeCommetion(Parcel in) {
        // Reads back in write order: a tagged Double, three strings, then a tagged Integer. Any
        // drift between the two methods' order misreads every later field.
        this.value = (Double) in.readValue(Double.class.getClassLoader());
        this.currency = in.readString();
        this.currencySign = in.readString();
        this.valueStr = in.readString();
        this.commissionPercentage = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<PhoneChargeCommetion> CREATOR = new Parcelable.Creator<PhoneChargeCommetion>() {
        @Override
        public PhoneChargeCommetion createFromParcel(Parcel source) {
            return new PhoneChargeCommetion(source);
        }

        @Override
        public PhoneChargeCommetion[] newArray(int size) {
            return new PhoneChargeCommetion[size];
        }
    };

}
