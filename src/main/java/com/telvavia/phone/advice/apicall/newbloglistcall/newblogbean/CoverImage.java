/*
 * Gson-mapped cover image made of an image string and a list of Variant entries, parceled so it
 * can travel inside NewBlogData.
 */
package com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CoverImage implements Parcelable {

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
        // writeList stores each Variant through writeValue, so the class name goes with every
        // element. A null list is written as a length of -1.
        dest.writeList(this.variant);
    }

    public CoverImage() {
    }

    public CoverImage(Parcel in) {
        this.image = in.readString();
        // The list is created before readList fills it. A variant list that was null on the
        // writing side therefore comes back as an empty list here.
        this.variant = new ArrayList<Variant>();
        in.readList(this.variant, Variant.class.getClassLoader());
    }

    public static final Parcelable.Creator<CoverImage> CREATOR = new Parcelable.Creator<CoverImage>() {
        @Override
        public CoverImage createFromParcel(Parcel source) {
            return new CoverImage(source);
        }

        @Override
        public CoverImage[] newArray(int size) {
            return new CoverImage[size];
        }
    };
}
