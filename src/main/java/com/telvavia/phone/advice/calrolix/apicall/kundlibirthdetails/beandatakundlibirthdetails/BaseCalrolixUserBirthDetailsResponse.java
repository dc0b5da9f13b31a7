/*
 * Carries a birth moment and place as Gson reads them: date and clock time as separate integers,
 * then coordinates, time zone and ayanamsha as decimals, all exposed through getters only.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlibirthdetails.beandatakundlibirthdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these from the snake_case JSON keys of the field names; a key missing from the
 * response leaves its field null (false for a boolean).
 */
public class BaseCalrolixUserBirthDetailsResponse {
    /**
     * Every field is boxed, so a caller that unboxes a missing value into an int or double gets a
     * NullPointerException; check for null first.
     */
    @SerializedName("day")
    @Expose
    private Integer day;

    @SerializedName("month")
    @Expose
    private Integer month;

    @SerializedName("year")
    @Expose
    private Integer year;

    @SerializedName("hour")
    @Expose
    private Integer hour;

    @SerializedName("minute")
    @Expose
    private Integer minute;

    @SerializedName("latitude")
    @Expose
    private Double latitude;

    @SerializedName("longitude")
    @Expose
    private Double longitude;

    /**
     * The time zone here is a number, unlike the TimeZone text kept in the profile beans.
     */
    @SerializedName("timezone")
    @Expose
    private Double timezone;

    @SerializedName("ayanamsha")
    @Expose
    private Double ayanamsha;

    public Integer getDay() {
        return day;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getYear() {
        return year;
    }

    public Integer getHour() {
        return hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getTimezone() {
        return timezone;
    }

    public Double getAyanamsha() {
        return ayanamsha;
    }
}
