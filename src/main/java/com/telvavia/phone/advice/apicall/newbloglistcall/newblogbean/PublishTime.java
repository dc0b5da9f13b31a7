/*
 * Gson-mapped publish time kept as three strings from keys Value, DateStr and TimeStr. Nothing
 * here parses or checks them, and NewBlogData parcels it as a nested object.
 */
package com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PublishTime implements Parcelable {

    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("DateStr")
    @Expose
    private String dateStr;
    @SerializedName("TimeStr")
    @Expose
    private String timeStr;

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


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as value, dateStr, timeStr, and the Parcel constructor must read them in the
        // same order. All three are strings, so a mismatch would silently swap them rather than
        // fail.
        dest.writeString(this.value);
        dest.writeString(this.dateStr);
        dest.writeString(this.timeStr);
    }

    public PublishTime() {
    }

    public PublishTime(Parcel in) {
        this.value = in.readString();
        this.dateStr = in.readString();
        this.timeStr = in.readString();
    }

    /**
     * Found by readParcelable through the class loader that NewBlogData passes in.
     */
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
