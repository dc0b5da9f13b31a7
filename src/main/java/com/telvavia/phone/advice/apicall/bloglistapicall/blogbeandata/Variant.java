/*
 * One entry of the "Variant" list in CoverImage: a name and an absolute URL, filled by Gson and
 * made Parcelable.
 */
package com.telvavia.phone.advice.apicall.bloglistapicall.blogbeandata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Variant implements Parcelable {
    @Expose
    @SerializedName("Name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Expose
    @SerializedName("AbsoluteUrl")
    private String absoluteUrl;

    public String getAbsoluteUrl() {
        return absoluteUrl;
    }

    public void setAbsoluteUrl(String absoluteUrl) {
        this.absoluteUrl = absoluteUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the name, then the URL, and the Parcel constructor must read them in this order;
        // because both are strings, a swap would go unnoticed at runtime.
        dest.writeString(this.name);
        dest.writeString(this.absoluteUrl);
    }

    public Variant() {
    }

    protected Variant(Parcel in) {
        this.name = in.readString();
        this.absoluteUrl = in.readString();
    }

    /**
     * CoverImage's readList finds this CREATOR through the Variant class loader to rebuild each
     * entry.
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
