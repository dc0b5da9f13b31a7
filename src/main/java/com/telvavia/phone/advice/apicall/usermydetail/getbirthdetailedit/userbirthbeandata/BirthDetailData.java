/*
 * Holds the user's birth details for editing, read from a reply by Gson and exposed through
 * getters only. Date is a Dates object, while the place is kept several ways at once: an address
 * line, City, StateProvince and Country objects, a separate country id text, a place id,
 * coordinates and a time zone text. Nothing here keeps these parts consistent with one another.
 */
package com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's birth details: date and time, whether the time is exact, and the birth place.
 */
public class BirthDetailData {

    /**
     * The Date key maps to the Dates type; it is null when the reply omits it.
     */
    @SerializedName("Date")
    @Expose
    private Dates date;
    /**
     * Boolean, so it has three states; null means the reply did not say whether the time is exact.
     */
    @SerializedName("IsTimeAccurate")
    @Expose
    private Boolean isTimeAccurate;
    @SerializedName("AddressLine")
    @Expose
    private String addressLine;
    @SerializedName("City")
    @Expose
    private City city;
    @SerializedName("StateProvince")
    @Expose
    private StateProvince stateProvince;
    /**
     * The Country key maps to a CountryList object, while CountryId below carries an id as plain
     * text.
     */
    @SerializedName("Country")
    @Expose
    private CountryList country;
    @SerializedName("CountryId")
    @Expose
    private String countryId;
    @SerializedName("PlaceId")
    @Expose
    private String placeId;
    /**
     * Latitude and Longitude are boxed Doubles, so either may be null, and unboxing without a
     * check throws.
     */
    @SerializedName("Latitude")
    @Expose
    private Double latitude;
    @SerializedName("Longitude")
    @Expose
    private Double longitude;
    /**
     * Kept as text exactly as the reply sends it; no parsing into a zone happens here.
     */
    @SerializedName("TimeZone")
    @Expose
    private String timeZone;

    public Dates getDate() {
        return date;
    }

    public Boolean getIsTimeAccurate() {
        return isTimeAccurate;
    }

    public String getAddressLine() {
        return addressLine;
    }

    public City getCity() {
        return city;
    }

    public StateProvince getStateProvince() {
        return stateProvince;
    }

    public CountryList getCountry() {
        return country;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getTimeZone() {
        return timeZone;
    }
}
