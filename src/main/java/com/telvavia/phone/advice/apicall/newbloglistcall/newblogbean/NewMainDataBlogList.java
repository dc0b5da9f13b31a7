/*
 * Outermost Gson-mapped response holding a status string, a message string and the NewBlogListData
 * payload. It is the type NewBlogListGetDataLisner receives, and it parcels the whole tree below
 * it through nested writeParcelable calls.
 */
package com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewMainDataBlogList implements Parcelable {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Data")
    @Expose
    private NewBlogListData data;
    @SerializedName("Message")
    @Expose
    private String message;

    public NewBlogListData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(NewBlogListData data) {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is data, message, status, not the declaration order. The Parcel constructor
        // follows this same sequence, so reordering either side alone would shift the strings into
        // the wrong fields.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
        dest.writeString(this.status);
    }

    public NewMainDataBlogList() {
    }

    public NewMainDataBlogList(Parcel in) {
        // A data field written as null comes back through its null marker as null.
        this.data = in.readParcelable(NewBlogListData.class.getClassLoader());
        this.message = in.readString();
        this.status = in.readString();
    }

    public static final Parcelable.Creator<NewMainDataBlogList> CREATOR = new Parcelable.Creator<NewMainDataBlogList>() {
        @Override
        public NewMainDataBlogList createFromParcel(Parcel source) {
            return new NewMainDataBlogList(source);
        }

        @Override
        public NewMainDataBlogList[] newArray(int size) {
            return new NewMainDataBlogList[size];
        }
    };
}
