/*
 * Wraps a server reply that Gson reads from the keys Data, Message and Status, and can be sent
 * through a Parcel. The Data value is a nested object of this same class and is written as a
 * Parcelable, followed by the two strings. Reading rebuilds the nested object first through
 * CREATOR, then the strings, matching the write order.
 */
package com.telvavia.phone.advice.apicall.adduderintentapi.intentuserbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainUserIntentData implements Parcelable {

    @SerializedName("Data")
    @Expose
    private MainUserIntentData data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public MainUserIntentData getData() {
        return data;
    }

    public void setData(MainUserIntentData data) {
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
        // writeParcelable stores the class name before the contents, or a null marker, so a
        // missing Data object comes back as null rather than failing.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
        dest.writeString(this.status);
    }

    public MainUserIntentData() {
    }

    protected MainUserIntentData(Parcel in) {
        // The class loader is needed to resolve the class name that writeParcelable stored.
        this.data = in.readParcelable(MainUserIntentData.class.getClassLoader());
        this.message = in.readString();
        this.status = in.readString();
    }

    public static final Creator<MainUserIntentData> CREATOR = new Creator<MainUserIntentData>() {
        @Override
        public MainUserIntentData createFromParcel(Parcel source) {
            return new MainUserIntentData(source);
        }

        @Override
        public MainUserIntentData[] newArray(int size) {
            return new MainUserIntentData[size];
        }
    };
}
