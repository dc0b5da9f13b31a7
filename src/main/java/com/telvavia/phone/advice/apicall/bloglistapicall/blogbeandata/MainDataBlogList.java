/*
 * Top-level envelope of the blog list response, holding the Message, Status and Data keys.
 * BlogListApiCall hands this type to its listener on success. Its Parcel order is message, status,
 * then Data, which differs from the declaration order, and both writeToParcel and the Parcel
 * constructor must keep it.
 */
package com.telvavia.phone.advice.apicall.bloglistapicall.blogbeandata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataBlogList implements Parcelable {
    @Expose
    @SerializedName("Data")
    private BlogData Data;

    /**
     * Returns null when the response carries no Data key.
     */
    public BlogData getData() {
        return Data;
    }

    public void setData(BlogData data) {
        Data = data;
    }

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("Status")
    private String status;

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
        dest.writeString(this.message);
        dest.writeString(this.status);
        // The nested page is written last and may be null; the constructor reads it last with the
        // BlogData class loader.
        dest.writeParcelable(this.Data, flags);
    }

    public MainDataBlogList() {
    }

    protected MainDataBlogList(Parcel in) {
        this.message = in.readString();
        this.status = in.readString();
        this.Data = in.readParcelable(BlogData.class.getClassLoader());
    }

    public static final Parcelable.Creator<MainDataBlogList> CREATOR = new Parcelable.Creator<MainDataBlogList>() {
        @Override
        public MainDataBlogList createFromParcel(Parcel source) {
            return new MainDataBlogList(source);
        }

        @Override
        public MainDataBlogList[] newArray(int size) {
            return new MainDataBlogList[size];
        }
    };
}
