/*
 * Gson model for the "Data" object of a campaign list reply, holding the
 * astroUserCampaignBriefSummary payload and an optional AstroyogiError object. It implements
 * Parcelable so it can be written inside a UserDedicatedResponse. writeToParcel writes the summary
 * and then the error, and the Parcel constructor reads them back in that same order, so both must
 * be changed together.
 */
package com.telvavia.phone.advice.apicall.userDedicatedCampagine.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlistuserdata;

public class UserDedicatedDataResponse implements Parcelable {
    @Expose
    @SerializedName("astroUserCampaignBriefSummary")
    private Mainlistuserdata mainlistuserdata;

    /**
     * Error block under the "AstroyogiError" key; Gson leaves it null when the reply has no such
     * key.
     */
    @Expose
    @SerializedName("AstroyogiError")
    private UserDedicatedError userDedicatedError;

    public UserDedicatedDataResponse() {
    }

    public Mainlistuserdata getMainlistuserdata() {
        return mainlistuserdata;
    }

    public UserDedicatedError getUserDedicatedError() {
        return userDedicatedError;
    }

    public void setMainlistuserdata(Mainlistuserdata mainlistuserdata) {
        this.mainlistuserdata = mainlistuserdata;
    }

    public void setUserDedicatedError(UserDedicatedError userDedicatedError) {
        this.userDedicatedError = userDedicatedError;
    }

    // Parcelable implementation
    public UserDedicatedDataResponse(Parcel in) {
        // Reads must follow the order used in writeToParcel below; a null written by
        // writeParcelable reads back as null.
        mainlistuserdata = in.readParcelable(Mainlistuserdata.class.getClassLoader());
        userDedicatedError = in.readParcelable(Mainlistuserdata.class.getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mainlistuserdata, flags);
        dest.writeParcelable(userDedicatedError, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    /**
     * The Parcel framework looks up this static CREATOR field to rebuild instances.
     */
    public static final Creator<UserDedicatedDataResponse> CREATOR = new Creator<UserDedicatedDataResponse>() {
        @Override
        public UserDedicatedDataResponse createFromParcel(Parcel in) {
            return new UserDedicatedDataResponse(in);
        }

        @Override
        public UserDedicatedDataResponse[] newArray(int size) {
            return new UserDedicatedDataResponse[size];
        }
    };
}
