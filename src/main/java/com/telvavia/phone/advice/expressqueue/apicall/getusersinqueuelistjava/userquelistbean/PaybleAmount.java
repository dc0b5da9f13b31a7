/*
 * Carries a payable amount from the JSON response, storing Value as a Double next to its formatted
 * string forms and currency fields, and implements Parcelable so the object can be passed in a
 * Bundle or Intent. Gson populates the fields by the keys named in @SerializedName after calling
 * the empty constructor. writeToParcel and the Parcel constructor, which CREATOR calls, share one
 * field order, and readFromParcel follows the same order to refill an object already created.
 */
package com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaybleAmount implements Parcelable
{

    @SerializedName("ValueWholeStr")
    @Expose
    private String valueWholeStr;
    @SerializedName("ValueCurrencyStr")
    @Expose
    private String valueCurrencyStr;
    /**
     * Being a Double, Value accepts both whole and fractional JSON numbers, for example 118
     * becomes 118.0, while an absent key leaves it null.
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

    /**
     * No args constructor for use in serialization
     *
     */
    public PaybleAmount() {
    }

    public PaybleAmount(Parcel in) {
        this.valueWholeStr = in.readString();
        this.valueCurrencyStr = in.readString();
        // The cast relies on writeValue having stored a Double or null, and readValue then returns
        // that object, so a null Value survives the round trip.
        this.value = ((Double) in.readValue((Double.class.getClassLoader())));
        this.currency = in.readString();
        this.currencySign = in.readString();
        this.valueStr = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays when a
     * list of these objects is unparceled.
     */
    public static final Creator<PaybleAmount> CREATOR = new Creator<PaybleAmount>() {
        @Override
        public PaybleAmount createFromParcel(Parcel in) {
            return new PaybleAmount(in);
        }

        @Override
        public PaybleAmount[] newArray(int size) {
            return (new PaybleAmount[size]);
        }

    };

    /**
     * Any change to the read order here has to be made in the constructor and writeToParcel too.
     */
    public void readFromParcel(Parcel in) {
        this.valueWholeStr = in.readString();
        this.valueCurrencyStr = in.readString();
        this.value = ((Double) in.readValue((Double.class.getClassLoader())));
        this.currency = in.readString();
        this.currencySign = in.readString();
        this.valueStr = in.readString();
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

    public String getValueCurrencyStr() {
        return valueCurrencyStr;
    }

    public void setValueCurrencyStr(String valueCurrencyStr) {
        this.valueCurrencyStr = valueCurrencyStr;
    }

    public String getValueStr() {
        return valueStr;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    public String getValueWholeStr() {
        return valueWholeStr;
    }

    public void setValueWholeStr(String valueWholeStr) {
        this.valueWholeStr = valueWholeStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(valueWholeStr);
        dest.writeString(valueCurrencyStr);
        dest.writeValue(value);
        dest.writeString(currency);
        dest.writeString(currencySign);
        dest.writeString(valueStr);
    }
}
