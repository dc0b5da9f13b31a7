/*
 * Gson-mapped thumbnail with an image string and a Variant list, with the same shape and parcel
 * layout as CoverImage. NewBlogData parcels it right after the cover image.
 */
package com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ThumbnailImage implements Parcelable {

    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("Variant")
    @Expose
    private ArrayList<Variant> variant = null;

    public String getImage() {
        return image;
    }

    public ArrayList<Variant> getVariant() {
        return variant;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setVariant(ArrayList<Variant> variant) {
        this.variant = variant;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        // Each Variant goes through writeValue with its class name, and a null list is stored as a
        // length of -1.
        dest.writeList(this.variant);
    }

    public ThumbnailImage() {
    }

    public ThumbnailImage(Parcel in) {
        this.image = in.readString();
        // The empty list is created first so readList has a target. A list that was null when
        // written comes back empty, not null.
        this.variant = new ArrayList<Variant>();
        in.readList(this.variant, com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.Variant.class.getClassLoader());
    }

    public static final Parcelable.Creator<ThumbnailImage> CREATOR = new Parcelable.Creator<ThumbnailImage>() {
        @Override
        public ThumbnailImage createFromParcel(Parcel source) {
            return new ThumbnailImage(source);
        }

        @Override
        public ThumbnailImage[] newArray(int size) {
            return new ThumbnailImage[size];
        }
    };
}
