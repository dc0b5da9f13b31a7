/*
 * Holds one search result: id, coordinates, full and short display names, type and a nested
 * AddressNew; Gson fills every field, and only getters read them.
 */
package com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One place of the place search answer (a LocationIQ-style autocomplete item).
 */
public class MainDataPlace {
    @SerializedName("place_id")
    @Expose
    private String placeId;
    /**
     * Latitude and longitude arrive as strings that callers parse; for example,
     * Double.parseDouble("12.5") gives 12.5, and a null or malformed string throws.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("address")
    @Expose
    private AddressNew address;

    /**
     * Declared after address, but Gson matches fields by key, not by order.
     */
    @SerializedName("display_place")
    @Expose
    private String displayPlace;

    /** The short name of the place (the answer's display_place). */
    public String getDisplayPlace() {
        return displayPlace;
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

    public String getDisplayName() {
        return displayName;
    }

    public String getType() {
        return type;
    }

    public AddressNew getAddress() {
        return address;
    }
}
