/*
 * Represents a phone-charge amount that Gson fills from the keys Value, Currency, CurrencySign,
 * ValueStr and CommissionPercentage, and that can travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the five fields in one shared order,
 * and CREATOR uses that constructor when reading a parcel. Any field may be null, since all of
 * them are boxed numbers or Strings.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneCharge implements Parcelable {

    /**
     * Which JSON key fills each field is set by these SerializedName values, not by the Java
     * names.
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
        // Using writeValue for the boxed numbers keeps nulls intact, and this sequence has to
        // match the constructor's reads one for one.
        dest.writeValue(this.value);
        dest.writeString(this.currency);
        dest.writeString(this.currencySign);
        dest.writeString(this.valueStr);
        dest.writeValue(this.commissionPercentage);
    }

    public PhoneCharge() {
    }

    protected PhoneCharge(Parcel in) {
        // Each read takes the next slot in the order writeToParcel used, and the Double and
        // Integer casts rely on that order.
        this.value = (Double) in.readValue(Double.class.getClassLoader());
        this.currency = in.readString();
        this.currencySign = in.readString();
        this.valueStr = in.readString();
        this.commissionPercentage = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The framework needs this static CREATOR to turn parcels back into instances or arrays.
     */
    public static final Creator<PhoneCharge> CREATOR = new Creator<PhoneCharge>() {
        @Override
        public PhoneCharge createFromParcel(Parcel source) {
            return new PhoneCharge(source);
        }

        @Override
        public PhoneCharge[] newArray(int size) {
            return new PhoneCharge[size];
        }
    };
}
