/*
 * Gson fills the three fields from the JSON keys CityId, Name and Image, and Parcelable lets a
 * City travel between components in a Parcel. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, id then name then image, and CREATOR builds each instance through
 * that constructor. Only the name has a setter.
 */
package com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A city tile of the home screen: its id, name and image.
 */
public class City implements Parcelable {

    @SerializedName("CityId")
    @Expose
    private Integer cityId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Image")
    @Expose
    private String image;

    public Integer getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id distinct from a number, which a plain writeInt could not do;
        // readValue with the Integer class loader gives back either null or the Integer.
        dest.writeValue(this.cityId);
        dest.writeString(this.name);
        dest.writeString(this.image);
    }

    public City() {
    }

    protected City(Parcel in) {
        this.cityId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.image = in.readString();
    }

    public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
