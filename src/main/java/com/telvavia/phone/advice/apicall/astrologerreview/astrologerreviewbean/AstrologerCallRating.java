/*
 * Gson bean for the rating summary that Data reads from the "AstrologerCallRating" key, holding an
 * average plus one count per star level and a total count.
 */
package com.telvavia.phone.advice.apicall.astrologerreview.astrologerreviewbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstrologerCallRating {

    /**
     * Primitive double, so a missing or null value becomes 0.0 and cannot be told apart from a
     * real zero average.
     */
    @SerializedName("AverageRating")
    @Expose
    private double averageRating;
    @SerializedName("FiveStar")
    @Expose
    private Integer fiveStar;
    @SerializedName("FourStar")
    @Expose
    private Integer fourStar;
    @SerializedName("OneStar")
    @Expose
    private Integer oneStar;
    /**
     * Nothing here checks that this total matches the sum of the five star counts.
     */
    @SerializedName("RatingCount")
    @Expose
    private Integer ratingCount;
    @SerializedName("ThreeStar")
    @Expose
    private Integer threeStar;
    @SerializedName("TwoStar")
    @Expose
    private Integer twoStar;

    public double getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(double averageRating) {
        this.averageRating = averageRating;
    }

    public Integer getFiveStar() {
        return fiveStar;
    }

    public void setFiveStar(Integer fiveStar) {
        this.fiveStar = fiveStar;
    }

    public Integer getFourStar() {
        return fourStar;
    }

    public void setFourStar(Integer fourStar) {
        this.fourStar = fourStar;
    }

    public Integer getOneStar() {
        return oneStar;
    }

    public void setOneStar(Integer oneStar) {
        this.oneStar = oneStar;
    }

    public Integer getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    public Integer getThreeStar() {
        return threeStar;
    }

    public void setThreeStar(Integer threeStar) {
        this.threeStar = threeStar;
    }

    public Integer getTwoStar() {
        return twoStar;
    }

    public void setTwoStar(Integer twoStar) {
        this.twoStar = twoStar;
    }

}
