/*
 * Top-level Gson model for a campaign list reply, holding "Message", "Status" and a nested "Data"
 * object. UserDedicatedCampaignList's Retrofit call parses its body into this type. It is
 * Parcelable: the nested data object is written first with writeParcelable, then message and
 * status as strings, and the Parcel constructor reads them back in that order.
 */
package com.telvavia.phone.advice.apicall.userDedicatedCampagine.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlistuserdata;

public class UserDedicatedResponse implements Parcelable {
    @Expose
    @SerializedName("Message")
    private String message;
    /**
     * Holds the summary and error objects; it is null when the reply has no "Data" key.
     */
    @Expose
    @SerializedName("Data")
    private UserDedicatedDataResponse userDedicatedDataResponse;
    @Expose
    @SerializedName("Status")
    private String status;

    /**
     * Gson uses this no-argument constructor when it parses a reply.
     */
    public UserDedicatedResponse() {
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public UserDedicatedDataResponse getUserDedicatedDataResponse() {
        return userDedicatedDataResponse;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserDedicatedDataResponse(UserDedicatedDataResponse userDedicatedDataResponse) {
        this.userDedicatedDataResponse = userDedicatedDataResponse;
    }
    // Parcelable implementation
    public UserDedicatedResponse(Parcel in) {
        // The order must match writeToParcel (data object, then message, then status); any
        // mismatch shifts every field that follows.
        userDedicatedDataResponse = in.readParcelable(Mainlistuserdata.class.getClassLoader());
        message= in.readString();
        status= in.readString();

    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its fields, so the reading side
        // can find its CREATOR.
        dest.writeParcelable(userDedicatedDataResponse, flags);
        dest.writeString(message);
        dest.writeString(status);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * createFromParcel goes through the Parcel constructor; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<UserDedicatedResponse> CREATOR = new Creator<UserDedicatedResponse>() {
        @Override
        public UserDedicatedResponse createFromParcel(Parcel in) {
            return new UserDedicatedResponse(in);
        }

        @Override
        public UserDedicatedResponse[] newArray(int size) {
            return new UserDedicatedResponse[size];
        }
    };
}
