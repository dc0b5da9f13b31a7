/*
 * Holds the data part of a user campaign response. Gson fills list and pagination from the "List"
 * and "Pagination" JSON keys, and the Parcelable methods copy the object through an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order, the
 * list first and then pagination, or the values read back will not line up.
 */
package com.telvavia.phone.advice.panchang.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Pagination;

import java.util.ArrayList;

public class UserCampaignDataResponse implements Parcelable {
    /**
     * This field stays null when the JSON has no "List" key, so callers must check it before
     * iterating.
     */
    @Expose
    @SerializedName("List")
    private ArrayList<UserCampaignListResponse> list=null;
    @Expose
    @SerializedName("Pagination")
    private Pagination pagination;
    public UserCampaignDataResponse() {
    }

    public ArrayList<UserCampaignListResponse> getList() {
        return list;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setList(ArrayList<UserCampaignListResponse> list) {
        this.list = list;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 length marker, which createTypedArrayList reads back as
        // null, so a missing list stays missing after the round trip.
        dest.writeTypedList(list);
        dest.writeParcelable(pagination, flags);
    }

    public UserCampaignDataResponse(Parcel in) {
        list=in.createTypedArrayList(UserCampaignListResponse.CREATOR);
        // The Pagination class loader is used to find the class that writeParcelable recorded.
        pagination=in.readParcelable(Pagination.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }
    public static final Parcelable.Creator<UserCampaignDataResponse> CREATOR = new Parcelable.Creator<UserCampaignDataResponse>(){

        @Override
        public UserCampaignDataResponse createFromParcel(Parcel source) {
            return new UserCampaignDataResponse(source);
        }

        @Override
        public UserCampaignDataResponse[] newArray(int size) {
            return new UserCampaignDataResponse[size];
        }
    };
}
