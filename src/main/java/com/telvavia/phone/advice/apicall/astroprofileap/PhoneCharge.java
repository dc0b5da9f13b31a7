/*
 * Holds a call charge read by Gson from JSON, an amount with its display text, currency code and
 * sign, and passes it between Android components as a Parcelable. Unlike OfferPhoneCharge it
 * stores the amount as a Double and writes its fields by hand in a fixed order.
 */
package com.telvavia.phone.advice.apicall.astroprofileap;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneCharge implements Parcelable
{

    @SerializedName("Value")
    @Expose
    private Double value;
    @SerializedName("ValueStr")
    @Expose
    private String valueStr;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrencySign")
    @Expose
    private String currencySign;
    public final static Parcelable.Creator<PhoneCharge> CREATOR = new Parcelable.Creator<PhoneCharge>() {


        @SuppressWarnings({
                "unchecked"
        })
        public PhoneCharge createFromParcel(Parcel in) {
            return new PhoneCharge(in);
        }

        public PhoneCharge[] newArray(int size) {
            return (new PhoneCharge[size]);
        }

    }
            ;

    public PhoneCharge(Parcel in) {
        // Read order is value, currency, sign, text, not the declaration order; it has to match
        // writeToParcel, since a Parcel stores no field names and a swap would put the sign into
        // the currency field.
        this.value = ((Double) in.readValue((Double.class.getClassLoader())));
        this.currency = in.readString();
        this.currencySign = in.readString();
        this.valueStr = in.readString();
    }

    public PhoneCharge() {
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

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(value);
        dest.writeString(currency);
        dest.writeString(currencySign);
        dest.writeString(valueStr);
    }

    public int describeContents() {
        return  0;
    }

}
