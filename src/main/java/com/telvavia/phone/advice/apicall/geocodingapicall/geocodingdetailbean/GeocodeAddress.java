/*
 * Gson reads each address part from its snake_case key into a String field. Because the class is
 * java.io.Serializable, the whole address can be put into an Intent extra or Bundle.
 */
package com.telvavia.phone.advice.apicall.geocodingapicall.geocodingdetailbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Address parts of a reverse-geocoding reply. Any of them may be absent (null).
 */
public class GeocodeAddress implements java.io.Serializable {

    /**
     * Serializable requires every field to be serializable too; all fields here are String, and
     * adding a field of a non-serializable type would make writing the object fail with
     * NotSerializableException.
     */
    @SerializedName("road")
    @Expose
    private String road;
    @SerializedName("village")
    @Expose
    private String village;
    @SerializedName("town")
    @Expose
    private String town;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * This field keeps the JSON's snake_case name, so its getter is getCity_district, unlike the
     * camelCase stateDistrict below.
     */
    @SerializedName("city_district")
    @Expose
    private String city_district;
    @SerializedName("county")
    @Expose
    private String county;
    @SerializedName("state_district")
    @Expose
    private String stateDistrict;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("postcode")
    @Expose
    private String postcode;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("country_code")
    @Expose
    private String countryCode;

    public String getRoad() {
        return road;
    }

    public String getVillage() {
        return village;
    }

    public String getTown() {
        return town;
    }

    public String getCity() {
        return city;
    }

    public String getCity_district() {
        return city_district;
    }

    public String getCounty() {
        return county;
    }

    public String getStateDistrict() {
        return stateDistrict;
    }

    public String getState() {
        return state;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
