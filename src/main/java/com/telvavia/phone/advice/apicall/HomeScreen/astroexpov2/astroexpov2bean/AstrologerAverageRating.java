/*
 * Keeps a rating in three forms taken from JSON: a Float under ValueDecimal, an Integer under
 * ValueInt and a String under ValueStr. The class does not derive one form from another; each is
 * stored as delivered and carried through an Android Parcel.
 */
package com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstrologerAverageRating implements Parcelable {

    @SerializedName("ValueDecimal")
    @Expose
    private Float valueDecimal;
    @SerializedName("ValueInt")
    @Expose
    private Integer valueInt;
    @SerializedName("ValueStr")
    @Expose
    private String valueStr;

    public Float getValueDecimal() {
        return valueDecimal;
    }

    public void setValueDecimal(Float valueDecimal) {
        this.valueDecimal = valueDecimal;
    }

    public Integer getValueInt() {
        return valueInt;
    }

    public void setValueInt(Integer valueInt) {
        this.valueInt = valueInt;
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
    public void writeToParcel(Parcel dest, int flags) {
        // Both boxed numbers go through writeValue so that nulls survive. The reader casts each
        // result back, so the order (decimal, int, string) must match the constructor below, or
        // the Float cast would receive an Integer.
        dest.writeValue(this.valueDecimal);
        dest.writeValue(this.valueInt);
        dest.writeString(this.valueStr);
    }

    public AstrologerAverageRating() {
    }

    protected AstrologerAverageRating(Parcel in) {
        // readValue returns null when null was written, so a missing decimal stays null rather
        // than becoming zero.
        this.valueDecimal = (Float) in.readValue(Float.class.getClassLoader());
        this.valueInt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.valueStr = in.readString();
    }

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
