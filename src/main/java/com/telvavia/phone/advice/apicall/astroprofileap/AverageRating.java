/*
 * Carries an average rating in three forms, text, decimal and integer, as Gson reads them from
 * JSON, and moves it between Android components as a Parcelable.
 */
package com.telvavia.phone.advice.apicall.astroprofileap;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AverageRating implements Parcelable
{

    @SerializedName("ValueStr")
    @Expose
    private String valueStr;
    /**
     * Float rather than Double, so a decimal from JSON is held at single precision.
     */
    @SerializedName("ValueDecimal")
    @Expose
    private Float valueDecimal;
    @SerializedName("ValueInt")
    @Expose
    private Integer valueInt;
    public final static Parcelable.Creator<AverageRating> CREATOR = new Parcelable.Creator<AverageRating>() {


        @SuppressWarnings({
                "unchecked"
        })
        public AverageRating createFromParcel(Parcel in) {
            return new AverageRating(in);
        }

        public AverageRating[] newArray(int size) {
            return (new AverageRating[size]);
        }

    }
            ;

    public AverageRating(Parcel in) {
        // The Parcel order is decimal, int, string, which differs from the field declaration
        // order; it matches writeToParcel, and that match is what matters.
        this.valueDecimal = ((Float) in.readValue((Float.class.getClassLoader())));
        this.valueInt = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.valueStr = in.readString();
    }

    public AverageRating() {
    }

    public Float getValueDecimal() {
        return valueDecimal;
    }

    public Integer getValueInt() {
        return valueInt;
    }

    public String getValueStr() {
        return valueStr;
    }

    public void setValueDecimal(Float valueDecimal) {
        this.valueDecimal = valueDecimal;
    }

    public void setValueInt(Integer valueInt) {
        this.valueInt = valueInt;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    /**
     * Boxed numbers use writeValue, which records a type tag so a null Float or Integer is written
     * and read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(valueDecimal);
        dest.writeValue(valueInt);
        dest.writeString(valueStr);
    }

    public int describeContents() {
        return  0;
    }

}
