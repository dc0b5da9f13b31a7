/*
 * Holds an order's creation time as three strings from the JSON, a raw value plus separate date
 * and time text, and passes it through Parcels.
 */
package com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreatedDate implements Parcelable {
    @SerializedName("DateStr")
    @Expose
    private String dateStr;
    @SerializedName("TimeStr")
    @Expose
    private String timeStr;
    @SerializedName("Value")
    @Expose
    private String value;

    public static final Creator<CreatedDate> CREATOR = new Creator<CreatedDate>() {
        @Override
        public CreatedDate createFromParcel(Parcel in) {
            return new CreatedDate(in);
        }

        @Override
        public CreatedDate[] newArray(int size) {
            return new CreatedDate[size];
        }
    };

    public String getDateStr() {
        return dateStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getValue() {
        return value;
    }

    /**
     * Reads value, dateStr and timeStr in the order writeToParcel writes them, not in field
     * declaration order; both sides must change together.
     */
    public CreatedDate(Parcel in) {
        value = in.readString();
        dateStr = in.readString();
        timeStr = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so missing JSON fields round-trip as null without the presence
        // flag the Double amount fields need.
        dest.writeString(value);
        dest.writeString(dateStr);
        dest.writeString(timeStr);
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
}
