package com.telvavia.phone.advice.contactUs.apicall.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The contact-us details: the offices, the support email, the phone lines and the map embed. */
public class ContactUsData {
    @SerializedName("cityLocations")
    @Expose
    private List<CityLocation> cityLocations;
    @SerializedName("emailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("countryContacts")
    @Expose
    private List<CountryContact> countryContacts;
    /** The map as iframe markup; the screen embeds its src. */
    @SerializedName("geoLocation")
    @Expose
    private String geoLocation;

    public List<CityLocation> getCityLocations() {
        return cityLocations;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public List<CountryContact> getCountryContacts() {
        return countryContacts;
    }

    public String getGeoLocation() {
        return geoLocation;
    }
}
