/*
 * Carries one topic entry mapped from the JSON keys AstroTopicId, Name and MaterializeName, and
 * flattens it into an Android Parcel so it can be passed between screens. The Parcel constructor
 * reads the fields in the exact order writeToParcel writes them: id, name, then materialize name.
 * Swapping the order on one side alone would put strings into the wrong fields or fail the Integer
 * cast.
 */
package com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstroTopic implements Parcelable {

    @SerializedName("AstroTopicId")
    @Expose
    private Integer astroTopicId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("MaterializeName")
    @Expose
    private String materializeName;

    public Integer getAstroTopicId() {
        return astroTopicId;
    }

    public void setAstroTopicId(Integer astroTopicId) {
        this.astroTopicId = astroTopicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMaterializeName() {
        return materializeName;
    }

    public void setMaterializeName(String materializeName) {
        this.materializeName = materializeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.astroTopicId);
        dest.writeString(this.name);
        dest.writeString(this.materializeName);
    }

    public AstroTopic() {
    }

    protected AstroTopic(Parcel in) {
        this.astroTopicId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.materializeName = in.readString();
    }

    /**
     * Android uses this creator to rebuild single instances and arrays from a Parcel. It delegates
     * to the protected constructor, so any field added must be written and read there as well.
     */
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
