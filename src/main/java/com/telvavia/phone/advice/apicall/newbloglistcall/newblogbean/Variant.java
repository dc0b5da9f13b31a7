package com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped image variant pairing a name with an absolute URL string, from keys Name and
 * AbsoluteUrl. CoverImage and ThumbnailImage hold lists of it.
 */
public class Variant implements Parcelable {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("AbsoluteUrl")
    @Expose
    private String absoluteUrl;

    public String getAbsoluteUrl() {
        return absoluteUrl;
    }

    public String getName() {
        return name;
    }

    public void setAbsoluteUrl(String absoluteUrl) {
        this.absoluteUrl = absoluteUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order, name then absoluteUrl, must match the Parcel constructor. Both are strings,
        // so swapping one side would mix them up without an error.
        dest.writeString(this.name);
        dest.writeString(this.absoluteUrl);
    }

    public Variant() {
    }

    public Variant(Parcel in) {
        this.name = in.readString();
        this.absoluteUrl = in.readString();
    }

    /**
     * Used when readList meets a Variant entry written by writeValue.
     */
    public static final Parcelable.Creator<Variant> CREATOR = new Parcelable.Creator<Variant>() {
        @Override
        public Variant createFromParcel(Parcel source) {
            return new Variant(source);
        }

        @Override
        public Variant[] newArray(int size) {
            return new Variant[size];
        }
    };
}
