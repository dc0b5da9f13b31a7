/*
 * Carries a place as address parts, coordinates and a time zone string, set field by field through
 * setters and read back through getters with no validation or conversion.
 */
package com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall;

public class GeoLocation {
    /**
     * No field has a serialized-name annotation, so a serializer working by field name uses these
     * capitalized names as keys, and renaming a field changes its key.
     */
    private String AddressLine;
    private String CityName;
    private String CountryId;
    private String GooglePlaceId;
    /**
     * Latitude and Longitude are primitive doubles, so an unset coordinate reads as 0.0 and cannot
     * be told apart from a real point at 0.0.
     */
    private double Latitude;
    private String Locality;
    private double Longitude;
    private String PostalCode;
    private String Route;
    private String StateProvinceName;
    private String StreetNumber;
    /**
     * TimeZone is kept as free text; no format is checked anywhere in this class.
     */
    private String TimeZone;

    public String getAddressLine() {
        return this.AddressLine;
    }

    public String getCityName() {
        return this.CityName;
    }

    public String getCountryId() {
        return this.CountryId;
    }

    public String getGooglePlaceId() {
        return this.GooglePlaceId;
    }

    public double getLatitude() {
        return this.Latitude;
    }

    public String getLocality() {
        return this.Locality;
    }

    public double getLongitude() {
        return this.Longitude;
    }

    public String getPostalCode() {
        return this.PostalCode;
    }

    public String getRoute() {
        return this.Route;
    }

    public String getStateProvinceName() {
        return this.StateProvinceName;
    }

    public String getStreetNumber() {
        return this.StreetNumber;
    }

    public String getTimeZone() {
        return this.TimeZone;
    }

    public void setAddressLine(String addressLine) {
        this.AddressLine = addressLine;
    }

    public void setCityName(String cityName) {
        this.CityName = cityName;
    }

    public void setCountryId(String countryId) {
        this.CountryId = countryId;
    }

    public void setGooglePlaceId(String googlePlaceId) {
        this.GooglePlaceId = googlePlaceId;
    }

    /**
     * Setters take any double as given, so a latitude of 120.0 is stored without a range check.
     */
    public void setLatitude(double latitude) {
        this.Latitude = latitude;
    }

    public void setLocality(String locality) {
        this.Locality = locality;
    }

    public void setLongitude(double longitude) {
        this.Longitude = longitude;
    }

    public void setPostalCode(String postalCode) {
        this.PostalCode = postalCode;
    }

    public void setRoute(String route) {
        this.Route = route;
    }

    public void setStateProvinceName(String stateProvinceName) {
        this.StateProvinceName = stateProvinceName;
    }

    public void setStreetNumber(String streetNumber) {
        this.StreetNumber = streetNumber;
    }

    public void setTimeZone(String timeZone) {
        this.TimeZone = timeZone;
    }
}
