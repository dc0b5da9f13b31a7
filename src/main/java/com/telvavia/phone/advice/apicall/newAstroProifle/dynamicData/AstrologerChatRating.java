/*
 * Per-star rating breakdown for chats. It has the same fields and JSON names as the call rating,
 * but is a separate type.
 */
package com.telvavia.phone.advice.apicall.newAstroProifle.dynamicData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AstrologerChatRating implements Serializable {

    /**
     * Null when absent, unlike the int counts, which default to 0. Check for null before unboxing.
     */
    @SerializedName("AverageRating")
    private Double averageRating;
    @SerializedName("FiveStar")
    private int fiveStar;
    @SerializedName("FourStar")
    private int fourStar;
    @SerializedName("OneStar")
    private int oneStar;
    /**
     * Taken from the JSON as is. It is never derived from the star fields.
     */
    @SerializedName("RatingCount")
    private int ratingCount;
    @SerializedName("ThreeStar")
    private int threeStar;
    @SerializedName("TwoStar")
    private int twoStar;

    public Double getAverageRating() {
        return averageRating;
    }

    public int getFiveStar() {
        return fiveStar;
    }

    public int getFourStar() {
        return fourStar;
    }

    public int getOneStar() {
        return oneStar;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public int getThreeStar() {
        return threeStar;
    }

    public int getTwoStar() {
        return twoStar;
    }
}
