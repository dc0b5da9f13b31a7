/*
 * Holds the end of a time range as a raw value string and a time text string, parsed by Gson and
 * passed between Android components as a Parcelable; Schedule and AstrologerSchedule write it as a
 * nested Parcelable.
 */
package com.telvavia.phone.advice.apicall.astroprofileap;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class To implements Parcelable
{

    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("TimeStr")
    @Expose
    private String timeStr;
    public final static Parcelable.Creator<To> CREATOR = new Parcelable.Creator<To>() {


        @SuppressWarnings({
                "unchecked"
        })
        public To createFromParcel(Parcel in) {
            return new To(in);
        }

        public To[] newArray(int size) {
            return (new To[size]);
        }

    }
            ;

    /**
     * Reads value then time text, the same order writeToParcel uses, so swapping either line
     * breaks round trips.
     */
    public To(Parcel in) {
        this.value = in.readString();
        this.timeStr = in.readString();
    }

    public To() {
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

    /**
     * Zero means the Parcel holds no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

}
