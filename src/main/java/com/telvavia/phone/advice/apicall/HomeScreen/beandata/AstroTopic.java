/*
 * Gson maps AstroTopicId, Name and GroupName onto the fields, which have only getters, so after
 * parsing they change only through a Parcel. writeToParcel and the Parcel constructor handle id,
 * name and group name in that same order, and swapping either side would put the name into the
 * group name. CREATOR rebuilds topics through that constructor.
 */
package com.telvavia.phone.advice.apicall.HomeScreen.beandata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The topic an offer banner opens: its id, its name and the group name used in analytics events.
 */
public class AstroTopic implements Parcelable {

    @SerializedName("AstroTopicId")
    @Expose
    private Integer astroTopicId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("GroupName")
    @Expose
    private String groupName;

    public Integer getAstroTopicId() {
        return astroTopicId;
    }

    public String getName() {
        return name;
    }

    public String getGroupName() {
        return groupName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id survives the trip because writeValue records the value's type, and the cast
        // after readValue gives back null or an Integer.
        dest.writeValue(this.astroTopicId);
        dest.writeString(this.name);
        dest.writeString(this.groupName);
    }

    public AstroTopic() {
    }

    protected AstroTopic(Parcel in) {
        this.astroTopicId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.groupName = in.readString();
    }

    public static final Parcelable.Creator<AstroTopic> CREATOR = new Parcelable.Creator<AstroTopic>() {
        @Override
        public AstroTopic createFromParcel(Parcel source) {
            return new AstroTopic(source);
        }

        @Override
        public AstroTopic[] newArray(int size) {
            return new AstroTopic[size];
        }
    };
}
