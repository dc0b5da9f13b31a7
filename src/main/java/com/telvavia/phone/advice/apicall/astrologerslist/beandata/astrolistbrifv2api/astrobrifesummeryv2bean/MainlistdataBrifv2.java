/*
 * Top-level envelope of the astrologer-list response. It wraps the Data payload, a
 * Mainlistuserdata holding the entries and pagination, together with the Message and Status
 * strings. When parceled, the payload goes first as a nested Parcelable, followed by the two
 * strings, and the Parcel constructor reads them back in that same order.
 */
package com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean;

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

    /**
     * Returns null when the response carried no Data key.
     */
    public Mainlistuserdata getData() {
        return data;
    }

    public void setData(Mainlistuserdata data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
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
        // writeParcelable writes a null marker when data is null, and readParcelable then returns
        // null, so an empty payload round-trips.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
        dest.writeString(this.status);
    }

    public MainlistdataBrifv2() {
    }

    protected MainlistdataBrifv2(Parcel in) {
        // Reads the slots in the write order: data, then message, then status.
        this.data = in.readParcelable(Mainlistuserdata.class.getClassLoader());
        this.message = in.readString();
        this.status = in.readString();
    }

    public static final Parcelable.Creator<MainlistdataBrifv2> CREATOR = new Parcelable.Creator<MainlistdataBrifv2>() {
        @Override
        public MainlistdataBrifv2 createFromParcel(Parcel source) {
            return new MainlistdataBrifv2(source);
        }

        @Override
        public MainlistdataBrifv2[] newArray(int size) {
            return new MainlistdataBrifv2[size];
        }
    };
}
