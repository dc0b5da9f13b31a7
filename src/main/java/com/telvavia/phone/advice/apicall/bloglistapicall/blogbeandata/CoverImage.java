/*
 * Holds an article's cover image as an image string plus a list of Variant entries, filled by
 * Gson. It is Parcelable, with the image written first and the list second.
 */
package com.telvavia.phone.advice.apicall.bloglistapicall.blogbeandata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CoverImage implements Parcelable {
    @Expose
    @SerializedName("Image")
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Expose
    @SerializedName("Variant")
    private List<Variant> variant = null;

    public List<Variant> getVariant() {
        return variant;
    }

    public void setVariant(List<Variant> variant) {
        this.variant = variant;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        // writeList writes each Variant as a generic value, so reading it back needs the Variant
        // class loader.
        dest.writeList(this.variant);
    }

    public CoverImage() {
    }

    protected CoverImage(Parcel in) {
        this.image = in.readString();
        // readList fills an existing list, so one is created first; a list that was null when
        // written comes back empty, not null.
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
