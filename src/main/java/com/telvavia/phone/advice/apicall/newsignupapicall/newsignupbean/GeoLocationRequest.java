/*
 * Gson model for a geocoded address sent with sign-up, covering the street parts, city, state,
 * postal code, country id, place id, time zone and coordinates, each under its exact JSON key.
 * Every field has a plain getter and setter. The String fields stay null until they are set, and
 * Gson by default leaves null fields out of the JSON.
 */
package com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeoLocationRequest
{  @Expose
@SerializedName("AddressLine")
private String addressLine;

    @Expose @SerializedName("CityName")
    private String cityName;

    /**
     * Kept as a String, so it goes out as a JSON string even when it holds a number.
     */
    @Expose @SerializedName("CountryId")
    private String countryId;

    @Expose @SerializedName("GooglePlaceId")
    private String googlePlaceId;

    /**
     * A primitive double defaults to 0.0 rather than null, so an unset latitude is still sent as
     * 0.0 instead of being omitted like the String fields.
     */
    @Expose @SerializedName("Latitude")
    private double latitude;

    @Expose @SerializedName("Locality")
    private String locality;

    /**
     * Like latitude, an unset longitude serializes as 0.0, which the receiver cannot tell apart
     * from a real zero coordinate.
     */
    @Expose @SerializedName("Longitude")
    private double longitude;

    @Expose @SerializedName("PostalCode")
    private String postalCode;

    @Expose @SerializedName("Route")
    private String route;

    @Expose @SerializedName("StateProvinceName")
    private String stateProvinceName;

    @Expose @SerializedName("StreetNumber")
    private String streetNumber;

    @Expose @SerializedName("TimeZone")
    private String timeZone;

    public String getAddressLine() {
        return addressLine;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getGooglePlaceId() {
        return googlePlaceId;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocality() {
        return locality;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getRoute() {
        return route;
    }

    public String getStateProvinceName() {
        return stateProvinceName;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setGooglePlaceId(String googlePlaceId) {
        this.googlePlaceId = googlePlaceId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setStateProvinceName(String stateProvinceName) {
        this.stateProvinceName = stateProvinceName;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
