/*
 * Top-level response envelope, mapped by Gson from the keys Data, Message and Status, with Data
 * holding a Mainlistuserdata page of entries. It parcels the nested page first and the two strings
 * after, and the Parcel constructor reads them back in that order, so the whole entry list travels
 * inside this one parcel.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainlistdataBrifv2 implements Parcelable {


    @SerializedName("Data")
    @Expose
    private Mainlistuserdata data;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("Status")
    @Expose
    private String status;

    public MainlistdataBrifv2() {
    }

    public Mainlistuserdata getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(Mainlistuserdata data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Reading order must match writeToParcel: data, then message, then status. A null data was
     * written as a null marker and comes back null.
     */
    public MainlistdataBrifv2(Parcel in) {
        data = in.readParcelable(Mainlistuserdata.class.getClassLoader());
        message = in.readString();
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
        dest.writeString(message);
        dest.writeString(status);
    }

    /**
     * createFromParcel hands off to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<MainlistdataBrifv2> CREATOR = new Creator<MainlistdataBrifv2>() {
        @Override
        public MainlistdataBrifv2 createFromParcel(Parcel in) {
            return new MainlistdataBrifv2(in);
        }

        @Override
        public MainlistdataBrifv2[] newArray(int size) {
            return new MainlistdataBrifv2[size];
        }
    };
}
