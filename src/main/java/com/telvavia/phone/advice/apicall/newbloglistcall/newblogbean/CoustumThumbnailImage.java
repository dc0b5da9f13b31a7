/*
 * Plain image holder with three strings that can be flattened into an Android Parcel and rebuilt
 * from one through CREATOR. Unlike the other beans here, its fields carry no Gson annotations, and
 * NewBlogData parcels it as its final nested object.
 */
package com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean;

import android.os.Parcel;
import android.os.Parcelable;

public class CoustumThumbnailImage implements Parcelable {

    private String image;
    private String name;
    private String absoluteUrl;

    public String getAbsoluteUrl() {
        return absoluteUrl;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setAbsoluteUrl(String absoluteUrl) {
        this.absoluteUrl = absoluteUrl;
    }

    public void setImage(String image) {
        this.image = image;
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
        dest.writeString(this.image);
        dest.writeString(this.name);
        dest.writeString(this.absoluteUrl);
    }

    public CoustumThumbnailImage() {
    }

    public CoustumThumbnailImage(Parcel in) {
        this.image = in.readString();
        this.name = in.readString();
        this.absoluteUrl = in.readString();
    }

    /**
     * Used by Parcel.readParcelable to rebuild instances from the stored class name.
     */
    public static final Parcelable.Creator<CoustumThumbnailImage> CREATOR = new Parcelable.Creator<CoustumThumbnailImage>() {
        @Override
        public CoustumThumbnailImage createFromParcel(Parcel source) {
            return new CoustumThumbnailImage(source);
        }

        @Override
        public CoustumThumbnailImage[] newArray(int size) {
            return new CoustumThumbnailImage[size];
        }
    };
}
