/*
 * Holds one monetary amount as received in JSON, with a whole-number Value plus several
 * preformatted text forms and currency details, and lets it travel between Android components as a
 * Parcel. Gson fills the fields through the no-argument constructor, matching each JSON key given
 * in @SerializedName. For parceling, writeToParcel writes the six fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. readFromParcel
 * repeats that read into an existing instance.
 */
package com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackAmount implements Parcelable
{

    @SerializedName("ValueWholeStr")
    @Expose
    private String valueWholeStr;
    @SerializedName("ValueCurrencyStr")
    @Expose
    private String valueCurrencyStr;
    /**
     * Gson reads Value into an Integer, so a fractional number in the JSON does not parse into
     * this field, and a missing or null key leaves it null.
     */
    @SerializedName("Value")
    @Expose
    private Integer value;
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
    public PackAmount() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because Parcel entries carry no
     * names. Reordering either side shifts every later value into the wrong field.
     */
    public PackAmount(Parcel in) {
        this.valueWholeStr = in.readString();
        this.valueCurrencyStr = in.readString();
        // readValue is paired with writeValue, which records a type tag, so a null Value comes
        // back as null instead of failing.
        this.value = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.currency = in.readString();
        this.currencySign = in.readString();
        this.valueStr = in.readString();
    }

    public static final Creator<PackAmount> CREATOR = new Creator<PackAmount>() {
        @Override
        public PackAmount createFromParcel(Parcel in) {
            return new PackAmount(in);
        }

        @Override
        public PackAmount[] newArray(int size) {
            return (new PackAmount[size]);
        }

    };

    public void readFromParcel(Parcel in) {
        this.valueWholeStr = in.readString();
        this.valueCurrencyStr = in.readString();
        this.value = ((Integer) in.readValue((Integer.class.getClassLoader())));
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

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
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
