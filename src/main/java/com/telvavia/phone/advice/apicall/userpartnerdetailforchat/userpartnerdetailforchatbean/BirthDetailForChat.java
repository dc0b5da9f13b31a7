/*
 * Gson fills each private field from the JSON key on its annotation and parses the Date key into
 * the nested static Date class. The getters return the fields unchanged, and there are no setters.
 */
package com.telvavia.phone.advice.apicall.userpartnerdetailforchat.userpartnerdetailforchatbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Birth details of the user or the partner, as the chat intake form shows them.
 */
public class BirthDetailForChat {
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("Date")
    @Expose
    private BirthDetailForChat.Date date;
    /**
     * Primitive boolean, so an absent or null IsTimeAccurate leaves it false, unlike the boxed
     * fields, which stay null.
     */
    @SerializedName("IsTimeAccurate")
    @Expose
    private boolean timeAccurate;
    @SerializedName("AddressLine")
    @Expose
    private String addressLine;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("StateProvince")
    @Expose
    private String stateProvince;
    @SerializedName("CountryId")
    @Expose
    private String countryId;
    /**
     * Latitude and Longitude are boxed Doubles, so a missing coordinate reads as null rather than
     * 0.0.
     */
    @SerializedName("Latitude")
    @Expose
    private Double latitude;
    /**
     * The field and getter are spelled longiTude, but the JSON key is Longitude; only the key
     * decides what Gson reads.
     */
    @SerializedName("Longitude")
    @Expose
    private Double longiTude;
    /**
     * TimeZone and PlaceId come as strings and are passed through as sent.
     */
    @SerializedName("TimeZone")
    @Expose
    private String timeZone;
    @SerializedName("PlaceId")
    @Expose
    private String placeId;

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public BirthDetailForChat.Date getDate() {
        return date;
    }

    public boolean isTimeAccurate() {
        return timeAccurate;
    }

    public String getAddressLine() {
        return addressLine;
    }

    public String getCity() {
        return city;
    }

    public String getStateProvince() {
        return stateProvince;
    }

    public String getCountryId() {
        return countryId;
    }

    public Double getLatitude() {
        return latitude;
    }

    /**
     * Returns the value read from the Longitude key.
     */
    public Double getLongiTude() {
        return longiTude;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * Birth date (Value, yyyy-MM-dd) and shown time.
     */
    public static class Date {
        @SerializedName("Value")
        @Expose
        private String value;
        @SerializedName("TimeStr")
        @Expose
        private String timeStr;

        public String getValue() {
            return value;
        }

        public String getTimeStr() {
            return timeStr;
        }
    }
}
