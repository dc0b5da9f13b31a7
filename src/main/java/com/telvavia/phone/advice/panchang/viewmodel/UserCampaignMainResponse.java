/*
 * Top-level user campaign response carrying the "Data", "Message" and "Status" JSON values, and
 * the type that UserCampaignInterface.getUserCampaignSuccess receives. Parcelable support copies
 * it through an Android Parcel. Fields are written and read in the fixed order data, message,
 * status, and both sides must keep that order.
 */
package com.telvavia.phone.advice.panchang.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlistuserdata;

public class UserCampaignMainResponse implements Parcelable {
    @Expose
    @SerializedName("Data")
    private UserCampaignDataResponse data;

    @Expose
    @SerializedName("Message")
    private String message;

    /**
     * Status is kept as the raw string from the JSON, and nothing here parses or checks it.
     */
    @Expose
    @SerializedName("Status")
    private String status;

    /**
     * This no-argument constructor lets Gson create an empty object and then set its fields from
     * the JSON.
     */
    public UserCampaignMainResponse() {
    }

    public UserCampaignDataResponse getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(UserCampaignDataResponse data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name of data ahead of its fields, or a null marker, so
        // the reader can rebuild the nested object or get null.
        dest.writeParcelable(data,flags);
        dest.writeString(message);
        dest.writeString(status);
    }
    public UserCampaignMainResponse(Parcel in){
        data=in.readParcelable(Mainlistuserdata.class.getClassLoader());
        // Message and status are read after data so that they match the order in which
        // writeToParcel wrote them.
        message=in.readString();
        status=in.readString();
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public static final Creator<UserCampaignMainResponse> CREATOR = new Creator<UserCampaignMainResponse>() {
        @Override
        public UserCampaignMainResponse createFromParcel(Parcel source) {
            return new UserCampaignMainResponse(source);
        }

        @Override
        public UserCampaignMainResponse[] newArray(int size) {
            return new UserCampaignMainResponse[size];
        }
    };
}
