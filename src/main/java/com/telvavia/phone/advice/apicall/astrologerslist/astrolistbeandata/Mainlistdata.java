/*
 * Wraps one list response in a Data, Message and Status envelope that Gson fills from JSON and
 * that can be sent between Android components as a Parcelable. The payload sits in a
 * Mainlistuserdata, which holds the Mainlist entries and their Pagination.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.astrolistbeandata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mainlistdata implements Parcelable {
    @SerializedName("Data")
    @Expose
    private Mainlistuserdata data;
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds: a string, number,
     * boolean, list, map, or null.
     */
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public Mainlistuserdata getData() {
        return data;
    }

    public void setData(Mainlistuserdata data) {
        this.data = data;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
        dest.writeValue(this.message);
        dest.writeString(this.status);
    }

    public Mainlistdata() {
    }

    /**
     * Reads data, message and status in the order writeToParcel writes them. The message comes
     * back through readValue with no cast, so it keeps the type tag that writeValue stored.
     */
    public Mainlistdata(Parcel in) {
        this.data = in.readParcelable(Mainlistuserdata.class.getClassLoader());
        this.message = in.readValue(Object.class.getClassLoader());
        this.status = in.readString();
    }

    public static final Parcelable.Creator<Mainlistdata> CREATOR = new Parcelable.Creator<Mainlistdata>() {
        @Override
        public Mainlistdata createFromParcel(Parcel source) {
            return new Mainlistdata(source);
        }

        @Override
        public Mainlistdata[] newArray(int size) {
            return new Mainlistdata[size];
        }
    };
}
