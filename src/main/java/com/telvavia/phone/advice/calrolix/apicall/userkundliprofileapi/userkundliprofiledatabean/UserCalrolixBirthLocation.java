/*
 * Groups the parts of a profile's birth location: the City and StateProvince objects, the country
 * id, locality and postal code as text, plus coordinates and a text time zone, all read-only once
 * Gson fills them.
 */
package com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where a kundli profile was born: place names, coordinates and the time zone offset as text.
 */
public class UserCalrolixBirthLocation {
    /**
     * Boxed, so an absent UserProfileId stays null.
     */
    @SerializedName("UserProfileId")
    @Expose
    private Integer userProfileId;
    @SerializedName("City")
    @Expose
    private City city;
    @SerializedName("StateProvince")
    @Expose
    private StateProvince stateProvince;
    @SerializedName("CountryId")
    @Expose
    private String countryId;
    @SerializedName("Locality")
    @Expose
    private String locality;
    @SerializedName("PostalCode")
    @Expose
    private String postalCode;
    /**
     * Latitude and Longitude are primitive doubles, so a missing key reads as 0.0 rather than
     * null, the same as a point on the equator or prime meridian, and callers cannot tell the two
     * apart.
     */
    @SerializedName("Latitude")
    @Expose
    private double latitude;
    @SerializedName("Longitude")
    @Expose
    private double longitude;
    @SerializedName("TimeZone")
    @Expose
    private String timeZone;

    public Integer getUserProfileId() {
        return userProfileId;
    }

    public City getCity() {
        return city;
    }

    public StateProvince getStateProvince() {
        return stateProvince;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getLocality() {
        return locality;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTimeZone() {
        return timeZone;
    }
}
