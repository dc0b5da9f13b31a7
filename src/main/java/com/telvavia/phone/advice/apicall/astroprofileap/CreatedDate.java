/*
 * Holds a creation timestamp as three strings from JSON, a raw value plus separate date and time
 * text, with no parsing of any of them, and moves it between Android components as a Parcelable.
 */
package com.telvavia.phone.advice.apicall.astroprofileap;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreatedDate implements Parcelable
{

    /**
     * Kept as a String, so whatever format the JSON uses is passed through untouched.
     */
    @SerializedName("Value")
    @Expose
    private String  value;
    @SerializedName("DateStr")
    @Expose
    private String dateStr;
    @SerializedName("TimeStr")
    @Expose
    private String timeStr;
    public final static Parcelable.Creator<CreatedDate> CREATOR = new Parcelable.Creator<CreatedDate>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CreatedDate createFromParcel(Parcel in) {
            return new CreatedDate(in);
        }

        public CreatedDate[] newArray(int size) {
            return (new CreatedDate[size]);
        }

    }
            ;

    public CreatedDate(Parcel in) {
        // All three fields are strings read in the order writeToParcel writes them: value, date,
        // time; a null string written by writeString reads back as null.
        this.value = in.readString();
        this.dateStr = in.readString();
        this.timeStr = in.readString();
    }

    public CreatedDate() {
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getValue() {
        return value;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(dateStr);
        dest.writeString(timeStr);
    }

    public int describeContents() {
        return  0;
    }

}
