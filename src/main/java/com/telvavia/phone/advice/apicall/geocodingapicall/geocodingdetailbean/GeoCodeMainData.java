/*
 * Gson maps this reply's snake_case keys onto camelCase fields through @SerializedName; the
 * address arrives as a nested object of its own.
 */
package com.telvavia.phone.advice.apicall.geocodingapicall.geocodingdetailbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reverse-geocoding reply: the place id, its coordinates (decimal strings), the address parts and
 * the one-line display name.
 */
public class GeoCodeMainData {

    @SerializedName("place_id")
    @Expose
    private String placeId;
    /**
     * The coordinates stay strings, so a caller needing numbers must parse them; for example,
     * Double.parseDouble("28.61") gives 28.61.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;
    @SerializedName("address")
    @Expose
    private GeocodeAddress address;
    @SerializedName("display_name")
    @Expose
    private String displayName;

    public GeocodeAddress getAddress() {
        return address;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
