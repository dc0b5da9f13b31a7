/*
 * Rating summary Gson fills from the JSON: an average, a total count and one count for each star
 * level from one to five. Values are stored as sent, and nothing derives the average or the total
 * from the star counts. Callers computing shares must guard against a RatingCount of 0.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productRatings;

import com.google.gson.annotations.SerializedName;

public class ProductRatingLookUp {


    /**
     * Boxed Double, null when AverageRating is absent or JSON null; the int counts below default
     * to 0 instead.
     */
    @SerializedName("AverageRating")
    private Double averageRating;
    @SerializedName("FiveStarCount")
    private int fiveStarCount;
    @SerializedName("FourStarCount")
    private int fourStarCount;
    @SerializedName("OneStarCount")
    private int oneStarCount;
    @SerializedName("RatingCount")
    private int ratingCount;
    @SerializedName("ThreeStarCount")
    private int threeStarCount;
    @SerializedName("TwoStarCount")
    private int twoStarCount;

    public Double getAverageRating() {
        return averageRating;
    }

    public int getFiveStarCount() {
        return fiveStarCount;
    }

    public int getFourStarCount() {
        return fourStarCount;
    }

    public int getOneStarCount() {
        return oneStarCount;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public int getThreeStarCount() {
        return threeStarCount;
    }

    public int getTwoStarCount() {
        return twoStarCount;
    }
}
