/*
 * Holds one rating value received as JSON in three forms, decimal, integer and text, and moves it
 * between Android components as a Parcelable. Gson fills the fields from the keys ValueDecimal,
 * ValueInt and ValueStr. writeToParcel and the Parcel constructor carry the same three fields in
 * the same order.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.astrolistbeandata;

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

    public AstrologerAverageRating() {
    }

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
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the Double and the Integer with their type, so a null field is written
        // as a null marker, and readValue in the Parcel constructor returns null again.
        dest.writeValue(this.valueDecimal);
        dest.writeValue(this.valueInt);
        dest.writeString(this.valueStr);
    }

    // ParcelableCreator
    public static final Creator<AstrologerAverageRating> CREATOR = new Creator<AstrologerAverageRating>() {
        @Override
        public AstrologerAverageRating createFromParcel(Parcel in) {
            return new AstrologerAverageRating(in);
        }

        @Override
        public AstrologerAverageRating[] newArray(int size) {
            return new AstrologerAverageRating[size];
        }
    };

    /**
     * Reads must follow the write order exactly: decimal, then integer, then string. Swapping two
     * reads would hand a value to the wrong cast and fail.
     */
    public AstrologerAverageRating(Parcel in) {
        this.valueDecimal = ((Double) in.readValue(Double.class.getClassLoader()));
        this.valueInt = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.valueStr = in.readString();
    }
}
