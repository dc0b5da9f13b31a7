/*
 * Holds an average rating in three forms (decimal, integer and text), mapped by Gson from
 * ValueDecimal, ValueInt and ValueStr, and passed between Android components as a Parcelable.
 * writeToParcel and the parcel constructor must keep the same field order (decimal, then integer,
 * then string), because the parcel stores no field names.
 */
package com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.astroprofilev2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstrologerAverageRating implements Parcelable
{

    @SerializedName("ValueDecimal")
    @Expose
    private Double valueDecimal;
    @SerializedName("ValueInt")
    @Expose
    private Integer valueInt;
    @SerializedName("ValueStr")
    @Expose
    private String valueStr;

    public Double getValueDecimal() {
        return valueDecimal;
    }

    public Integer getValueInt() {
        return valueInt;
    }

    public String getValueStr() {
        return valueStr;
    }

    public void setValueDecimal(Double valueDecimal) {
        this.valueDecimal = valueDecimal;
    }

    public void setValueInt(Integer valueInt) {
        this.valueInt = valueInt;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    public AstrologerAverageRating() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two boxed numbers go through writeValue so that a null survives; the string uses
        // writeString, which also accepts null.
        dest.writeValue(this.valueDecimal);
        dest.writeValue(this.valueInt);
        dest.writeString(this.valueStr);
    }

    public AstrologerAverageRating(Parcel in) {
        // Reads back in write order; swapping the two readValue calls would cast an Integer to
        // Double and throw ClassCastException.
        this.valueDecimal = (Double) in.readValue(Double.class.getClassLoader());
        this.valueInt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.valueStr = in.readString();
    }

    /**
     * Android requires this field by name to recreate the type from a parcel.
     */
    public static final Parcelable.Creator<AstrologerAverageRating> CREATOR = new Parcelable.Creator<AstrologerAverageRating>() {
        @Override
        public AstrologerAverageRating createFromParcel(Parcel source) {
            return new AstrologerAverageRating(source);
        }

        @Override
        public AstrologerAverageRating[] newArray(int size) {
            return new AstrologerAverageRating[size];
        }
    };
}
