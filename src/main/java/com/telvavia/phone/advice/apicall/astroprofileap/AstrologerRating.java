/*
 * Holds an astrologer's rating breakdown: how many ratings fell on each of the five star levels, a
 * total count and a nested AverageRating, all filled by Gson from the named JSON keys. The total
 * is stored as sent and is not derived from the five counts. For example, counts of 3, 0, 1, 4 and
 * 10 sum to 18, but ratingCount stays at whatever the JSON carried. The Parcel order is the five
 * counts from one to five, then ratingCount, then averageRating, and both Parcel methods must keep
 * it.
 */
package com.telvavia.phone.advice.apicall.astroprofileap;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstrologerRating implements Parcelable
{

    @SerializedName("OneStar")
    @Expose
    private Integer oneStar;
    @SerializedName("TwoStar")
    @Expose
    private Integer twoStar;
    @SerializedName("ThreeStar")
    @Expose
    private Integer threeStar;
    @SerializedName("FourStar")
    @Expose
    private Integer fourStar;
    @SerializedName("FiveStar")
    @Expose
    private Integer fiveStar;
    @SerializedName("RatingCount")
    @Expose
    private Integer ratingCount;
    @SerializedName("AverageRating")
    @Expose
    private AverageRating averageRating;

    public AverageRating getAverageRating() {
        return averageRating;
    }

    public Integer getFiveStar() {
        return fiveStar;
    }

    public Integer getFourStar() {
        return fourStar;
    }

    public Integer getOneStar() {
        return oneStar;
    }

    public Integer getRatingCount() {
        return ratingCount;
    }

    public Integer getThreeStar() {
        return threeStar;
    }

    public Integer getTwoStar() {
        return twoStar;
    }

    public void setAverageRating(AverageRating averageRating) {
        this.averageRating = averageRating;
    }

    public void setFiveStar(Integer fiveStar) {
        this.fiveStar = fiveStar;
    }

    public void setFourStar(Integer fourStar) {
        this.fourStar = fourStar;
    }

    public void setOneStar(Integer oneStar) {
        this.oneStar = oneStar;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setThreeStar(Integer threeStar) {
        this.threeStar = threeStar;
    }

    public void setTwoStar(Integer twoStar) {
        this.twoStar = twoStar;
    }

    public AstrologerRating() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All six counts use writeValue, so a missing count stays null after the round trip
        // instead of becoming 0.
        dest.writeValue(this.oneStar);
        dest.writeValue(this.twoStar);
        dest.writeValue(this.threeStar);
        dest.writeValue(this.fourStar);
        dest.writeValue(this.fiveStar);
        dest.writeValue(this.ratingCount);
        // The nested object is written last, so the Parcel constructor must also read it last.
        dest.writeParcelable(this.averageRating, flags);
    }

    public AstrologerRating(Parcel in) {
        // Each cast to Integer relies on the tag writeValue stored. Reading in any other order
        // would mix up the star levels, for example putting the one-star count into twoStar.
        this.oneStar = (Integer) in.readValue(Integer.class.getClassLoader());
        this.twoStar = (Integer) in.readValue(Integer.class.getClassLoader());
        this.threeStar = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fourStar = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fiveStar = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ratingCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.averageRating = in.readParcelable(AverageRating.class.getClassLoader());
    }

    /**
     * Found by reflection when AstroProfileData calls readParcelable for its rating field.
     */
    public static final Parcelable.Creator<AstrologerRating> CREATOR = new Parcelable.Creator<AstrologerRating>() {
        @Override
        public AstrologerRating createFromParcel(Parcel source) {
            return new AstrologerRating(source);
        }

        @Override
        public AstrologerRating[] newArray(int size) {
            return new AstrologerRating[size];
        }
    };
}
