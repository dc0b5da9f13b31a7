/*
 * Holds an average rating as Gson reads it in three forms, a decimal, an integer and a display
 * string, from ValueDecimal, ValueInt and ValueStr. Nothing here keeps the three in step, and each
 * setter changes only its own field. The object is Parcelable: writeToParcel and the Parcel
 * constructor handle decimal, integer and string in the same order, and CREATOR rebuilds ratings
 * through that constructor.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstrologerAverageRating implements Parcelable {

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

    public void setValueDecimal(Double valueDecimal) {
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
        // writeValue tags each boxed number with its type, so a null stays null; for example, a
        // rating with ValueDecimal 4.5 and no ValueInt comes back as 4.5 and null.
        dest.writeValue(this.valueDecimal);
        dest.writeValue(this.valueInt);
        dest.writeString(this.valueStr);
    }

    public AstrologerAverageRating() {
    }

    protected AstrologerAverageRating(Parcel in) {
        this.valueDecimal = (Double) in.readValue(Double.class.getClassLoader());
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
