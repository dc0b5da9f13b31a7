/*
 * Holds one category entry read from the JSON keys AstroCategoryId, Name and GroupName, and lets
 * it move between Android components inside a Parcel. writeToParcel and the Parcel constructor
 * handle the three fields in the same order: id, then name, then group name. A Parcel is read back
 * by position, so the two sides must change together. CREATOR is the hook Android calls to rebuild
 * an instance.
 */
package com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstroCategoryTln implements Parcelable {

    @SerializedName("AstroCategoryId")
    @Expose
    private Integer astroCategoryId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("GroupName")
    @Expose
    private String groupName;

    public Integer getAstroCategoryId() {
        return astroCategoryId;
    }

    public void setAstroCategoryId(Integer astroCategoryId) {
        this.astroCategoryId = astroCategoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boxed id goes through writeValue so that a null id survives the round trip. A type
        // tag precedes the value, and readValue turns it back into null or an Integer.
        dest.writeValue(this.astroCategoryId);
        dest.writeString(this.name);
        dest.writeString(this.groupName);
    }

    public AstroCategoryTln() {
    }

    protected AstroCategoryTln(Parcel in) {
        this.astroCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.groupName = in.readString();
    }

    public static final Parcelable.Creator<AstroCategoryTln> CREATOR = new Parcelable.Creator<AstroCategoryTln>() {
        @Override
        public AstroCategoryTln createFromParcel(Parcel source) {
            return new AstroCategoryTln(source);
        }

        @Override
        public AstroCategoryTln[] newArray(int size) {
            return new AstroCategoryTln[size];
        }
    };
}
