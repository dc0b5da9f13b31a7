/*
 * Holds a slot's start as strings from the JSON keys Value and TimeStr. It is the From type that
 * Schedule reads and writes with readParcelable and writeParcelable. The parcel format is just the
 * two strings in order, value then timeStr, so writeToParcel and the parcel constructor must stay
 * in step.
 */
package com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.astroprofilev2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Start point of a slot: a raw value and its display time string.
 */
public class From implements Parcelable
{

    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("TimeStr")
    @Expose
    private String timeStr;
    /**
     * Schedule passes this class's loader to readParcelable so that Android can load the class and
     * reach this field.
     */
    public final static Parcelable.Creator<From> CREATOR = new Parcelable.Creator<From>() {


        @SuppressWarnings({
                "unchecked"
        })
        public From createFromParcel(Parcel in) {
            return new From(in);
        }

        public From[] newArray(int size) {
            return (new From[size]);
        }

    }
            ;

    /**
     * Reads in write order; null strings come back as null.
     */
    public From(Parcel in) {
        this.value = in.readString();
        this.timeStr = in.readString();
    }

    public From() {
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getValue() {
        return value;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(timeStr);
    }

    public int describeContents() {
        return  0;
    }

}
