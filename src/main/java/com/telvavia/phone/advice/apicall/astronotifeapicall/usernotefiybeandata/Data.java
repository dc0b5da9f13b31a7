/*
 * Holds one notify-me record as Gson fills it from the server's JSON keys, and writes it to an
 * Android Parcel so it can travel inside NotefiyMainData. Every field is a boxed type, so a key
 * missing from the JSON stays null. writeValue and readValue carry those nulls through the parcel
 * intact.
 */
package com.telvavia.phone.advice.apicall.astronotifeapicall.usernotefiybeandata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data implements Parcelable
{
    @SerializedName("UserNotifyMeId")
    @Expose
    private Integer userNotifyMeId;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("IsEveryTime")
    @Expose
    private Boolean isEveryTime;

    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;

    /**
     * Gives Gson a no-argument constructor to instantiate before it sets fields from JSON.
     */
    public Data() {
    }


    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }


    public Boolean getEveryTime() {
        return isEveryTime;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public Integer getUserNotifyMeId() {
        return userNotifyMeId;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public void setEveryTime(Boolean everyTime) {
        isEveryTime = everyTime;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    public void setUserNotifyMeId(Integer userNotifyMeId) {
        this.userNotifyMeId = userNotifyMeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order fixes the parcel layout. Note that isActive precedes isEveryTime here,
        // even though they are declared the other way round.
        dest.writeValue(this.userNotifyMeId);
        dest.writeValue(this.userLoginId);
        dest.writeValue(this.astrologerLoginId);
        dest.writeValue(this.isActive);
        dest.writeValue(this.isEveryTime);
    }

    /**
     * Reads must follow writeToParcel exactly. Because both flags are Boolean, swapping these two
     * lines would silently exchange isActive and isEveryTime instead of failing.
     */
    public Data(Parcel in) {
        this.userNotifyMeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userLoginId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.astrologerLoginId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isEveryTime = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android's Parcelable contract finds this field by name. NotefiyMainData's readParcelable
     * relies on it to rebuild the nested record.
     */
    public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel source) {
            return new Data(source);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
}
