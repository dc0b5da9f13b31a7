/*
 * Holds one created-date record as three strings that Gson reads from the JSON keys Value, DateStr
 * and TimeStr, and lets it be passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, because CREATOR relies on that
 * constructor to rebuild the object.
 */
package com.telvavia.phone.advice.apicall.adduderintentapi.intentuserbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreatedDate implements Parcelable {

    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("DateStr")
    @Expose
    private String dateStr;
    @SerializedName("TimeStr")
    @Expose
    private String timeStr;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is value, dateStr, timeStr, and the Parcel constructor reads them in that
        // order, so reordering or adding a field means changing both together.
        dest.writeString(this.value);
        dest.writeString(this.dateStr);
        dest.writeString(this.timeStr);
    }

    /**
     * This no-argument constructor lets Gson create the object before it fills the fields.
     */
    public CreatedDate() {
    }

    protected CreatedDate(Parcel in) {
        this.value = in.readString();
        this.dateStr = in.readString();
        this.timeStr = in.readString();
    }

    public static final Creator<CreatedDate> CREATOR = new Creator<CreatedDate>() {
        @Override
        public CreatedDate createFromParcel(Parcel source) {
            return new CreatedDate(source);
        }

        @Override
        public CreatedDate[] newArray(int size) {
            return new CreatedDate[size];
        }
    };

}
