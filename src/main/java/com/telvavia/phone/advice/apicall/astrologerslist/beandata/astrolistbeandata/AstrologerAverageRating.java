/*
 * Carries one rating in three forms, a Double, an Integer and a String, which Gson fills from the
 * ValueDecimal, ValueInt and ValueStr keys, and lets Android pass it between components as a
 * Parcelable. writeToParcel and the Parcel constructor walk the fields in the same order, and
 * CREATOR is the entry point the platform calls to rebuild an instance.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbeandata;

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
    public void writeToParcel(Parcel parcel, int i) {

        // writeValue writes a type tag before each boxed number, so a null Double or Integer comes
        // back as null.
        parcel.writeValue(valueDecimal);
        parcel.writeValue(valueInt);
        parcel.writeString(valueStr);

    }

    public AstrologerAverageRating() {

    }

    /**
     * Reads in the order writeToParcel wrote, by position; moving a field on one side only would
     * shift every later value.
     */
    protected AstrologerAverageRating(Parcel in) {

        valueDecimal = (Double) in.readValue(Double.class.getClassLoader());
        valueInt = (Integer) in.readValue(Integer.class.getClassLoader());
        valueStr = in.readString();
    }

    public static final Parcelable.Creator<AstrologerAverageRating> CREATOR = new Parcelable.Creator<AstrologerAverageRating>() {

        @Override
        public AstrologerAverageRating createFromParcel(Parcel parcel) {
            return new AstrologerAverageRating(parcel);
        }

        @Override
        public AstrologerAverageRating[] newArray(int size) {
            return new AstrologerAverageRating[size];
        }
    };
}
