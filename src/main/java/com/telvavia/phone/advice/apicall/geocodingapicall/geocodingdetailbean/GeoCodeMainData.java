package com.telvavia.phone.advice.apicall.geocodingapicall.geocodingdetailbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reverse-geocoding reply: the address parts and the one-line display name.
 */
public class GeoCodeMainData {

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
}
