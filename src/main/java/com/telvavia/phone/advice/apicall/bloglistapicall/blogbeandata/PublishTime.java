/*
 * Holds an article's publish time as three strings from the server, Value, DateStr and TimeStr,
 * kept exactly as received with no parsing or formatting. It is Parcelable in that same order,
 * which writeToParcel and the Parcel constructor must share.
 */
package com.telvavia.phone.advice.apicall.bloglistapicall.blogbeandata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PublishTime implements Parcelable {
    /**
     * Any of the three fields stays null when its key is missing from the JSON, and null strings
     * survive the Parcel round trip.
     */
    @Expose
    @SerializedName("Value")
    private String Value;

    @Expose
    @SerializedName("DateStr")
    private String DateStr;

    @Expose
    @SerializedName("TimeStr")
    private String TimeStr;

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getDateStr() {
        return DateStr;
    }

    public void setDateStr(String dateStr) {
        DateStr = dateStr;
    }

    public String getTimeStr() {
        return TimeStr;
    }

    public void setTimeStr(String timeStr) {
        TimeStr = timeStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Value);
        dest.writeString(this.DateStr);
        dest.writeString(this.TimeStr);
    }

    public PublishTime() {
    }

    /**
     * Reads Value, DateStr and TimeStr in the order they were written; since all three are
     * strings, swapping two reads would silently swap their contents.
     */
    protected PublishTime(Parcel in) {
        this.Value = in.readString();
        this.DateStr = in.readString();
        this.TimeStr = in.readString();
    }

    public static final Parcelable.Creator<PublishTime> CREATOR = new Parcelable.Creator<PublishTime>() {
        @Override
        public PublishTime createFromParcel(Parcel source) {
            return new PublishTime(source);
        }

        @Override
        public PublishTime[] newArray(int size) {
            return new PublishTime[size];
        }
    };
}
