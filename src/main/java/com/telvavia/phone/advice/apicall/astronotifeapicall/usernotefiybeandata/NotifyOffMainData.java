/*
 * Models the response envelope of the update request, where "Data" is a single Boolean rather than
 * a record. AstroNotifyMeApiCall parses this body but passes null to its listener on success, so
 * none of these fields reach the caller from that path. The Parcel layout is data, then message,
 * then status, and the Parcel constructor must read in that same order.
 */
package com.telvavia.phone.advice.apicall.astronotifeapicall.usernotefiybeandata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifyOffMainData implements Parcelable
{
@SerializedName("Data")
@Expose
private Boolean data;
@SerializedName("Message")
@Expose
private Object message;
@SerializedName("Status")
@Expose
private String status;

        public NotifyOffMainData() {
        }

public Boolean getData() {
        return data;
        }
        public void setData(Boolean data) {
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
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, which lets the nullable Boolean and the Object
        // message round-trip through readValue.
        dest.writeValue(this.data);
        dest.writeValue(this.message);
        dest.writeString(this.status);
    }
    public NotifyOffMainData(Parcel in) {
        this.data = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.message = in.readValue(Object.class.getClassLoader());
        this.status = in.readString();
    }

    public static final Parcelable.Creator<NotifyOffMainData> CREATOR = new Parcelable.Creator<NotifyOffMainData>() {
        @Override
        public NotifyOffMainData createFromParcel(Parcel source) {
            return new NotifyOffMainData(source);
        }

        @Override
        public NotifyOffMainData[] newArray(int size) {
            return new NotifyOffMainData[size];
        }
    };

    /**
     * Zero declares that no file descriptors are among the parceled fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
