/*
 * Gson model of one place's address parts under snake_case keys such as house_number and
 * country_code; it is Serializable, so it can travel by Java serialization, and each part is null
 * when its key is missing.
 */
package com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Address parts of one place of the place search answer.
 */
public class AddressNew implements java.io.Serializable {
    /**
     * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing
     * or renaming a field changes it, and copies serialized before the change no longer read back.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("house_number")
    @Expose
    private String houseNumber;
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
     * Field and getter keep the underscore from the JSON key, unlike stateDistrict below.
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
    /**
     * Kept as sent; nothing here changes its case.
     */
    @SerializedName("country_code")
    @Expose
    private String country_code;

    public String getName() {
        return name;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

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

    public String getCountry_code() {
        return country_code;
    }
}
