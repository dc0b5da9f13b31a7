/*
 * Holds one planet's entry from the birth details reply. There are only getters and no setters, so
 * every value comes from the JSON that Gson reads. Most numbers are boxed Double or Integer, so
 * each one can be null.
 */
package com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these from the snake_case JSON keys of the field names; a key missing from the
 * response leaves its field null (false for a boolean).
 */
public class PlanetData {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("full_degree")
    @Expose
    private Double fullDegree;

    @SerializedName("norm_degree")
    @Expose
    private Double normDegree;

    @SerializedName("speed")
    @Expose
    private Double speed;

    /**
     * A primitive boolean cannot be null, so a reply without "is_retro" reads the same as one that
     * says false.
     */
    @SerializedName("is_retro")
    @Expose
    private boolean isRetro;

    @SerializedName("sign")
    @Expose
    private String sign;

    @SerializedName("sign_lord")
    @Expose
    private String signLord;

    @SerializedName("nakshatra")
    @Expose
    private String nakshatra;

    @SerializedName("nakshatra_lord")
    @Expose
    private String nakshatraLord;

    @SerializedName("house")
    @Expose
    private Integer house;

    public String getName() {
        return name;
    }

    public Double getFullDegree() {
        return fullDegree;
    }

    public Double getNormDegree() {
        return normDegree;
    }

    public Double getSpeed() {
        return speed;
    }

    public boolean getIsRetro() {
        return isRetro;
    }

    public String getSign() {
        return sign;
    }

    public String getSignLord() {
        return signLord;
    }

    public String getNakshatra() {
        return nakshatra;
    }

    public String getNakshatraLord() {
        return nakshatraLord;
    }

    /**
     * Returns null when "house" is missing, so unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getHouse() {
        return house;
    }
}
