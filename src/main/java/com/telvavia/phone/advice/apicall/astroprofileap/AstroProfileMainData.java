/*
 * Wraps the profile API response: the decoded AstroProfileData under Data, plus the Message and
 * Status strings, each filled by Gson from its JSON key. writeToParcel nests the profile's own
 * parceling first and then writes the two strings, and the Parcel constructor reads them back in
 * that same order.
 */
package com.telvavia.phone.advice.apicall.astroprofileap;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstroProfileMainData implements Parcelable
{

    /**
     * Stays null when the response has no Data key. writeParcelable then records a null marker and
     * readParcelable returns null, so callers of getData must check.
     */
    @SerializedName("Data")
    @Expose
    private AstroProfileData data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public AstroProfileData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(AstroProfileData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public AstroProfileMainData() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
        dest.writeString(this.status);
    }

    public AstroProfileMainData(Parcel in) {
        // Passing AstroProfileData's class loader lets readParcelable resolve the class name
        // written into the parcel.
        this.data = in.readParcelable(AstroProfileData.class.getClassLoader());
        this.message = in.readString();
        this.status = in.readString();
    }

    public static final Parcelable.Creator<AstroProfileMainData> CREATOR = new Parcelable.Creator<AstroProfileMainData>() {
        @Override
        public AstroProfileMainData createFromParcel(Parcel source) {
            return new AstroProfileMainData(source);
        }

        @Override
        public AstroProfileMainData[] newArray(int size) {
            return new AstroProfileMainData[size];
        }
    };
}
