/*
 * Models the response envelope of the save request: Gson fills data, message and status from
 * "Data", "Message" and "Status", and AstroNotifyMeApiCall passes the whole object to its listener
 * on success. For parceling, data is written as a nested Parcelable, message as a generic value
 * and status as a string, and the Parcel constructor reads them back in that same order.
 */
package com.telvavia.phone.advice.apicall.astronotifeapicall.usernotefiybeandata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotefiyMainData implements Parcelable
{
@SerializedName("Data")
@Expose
private Data data;
@SerializedName("Message")
@Expose
private Object message;
@SerializedName("Status")
@Expose
private String status;

        public NotefiyMainData() {
        }

    public Data getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(Object message) {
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
        // writeParcelable records Data's class name before its fields and also handles a null
        // data, which readParcelable restores as null.
        dest.writeParcelable(this.data, flags);
        dest.writeValue(this.message);
        dest.writeString(this.status);
    }

    public NotefiyMainData(Parcel in) {
        this.data = in.readParcelable(Data.class.getClassLoader());
        this.message = in.readValue(Object.class.getClassLoader());
        this.status = in.readString();
    }

    public static final Parcelable.Creator<NotefiyMainData> CREATOR = new Parcelable.Creator<NotefiyMainData>() {
        @Override
        public NotefiyMainData createFromParcel(Parcel source) {
            return new NotefiyMainData(source);
        }

        @Override
        public NotefiyMainData[] newArray(int size) {
            return new NotefiyMainData[size];
        }
    };
}
