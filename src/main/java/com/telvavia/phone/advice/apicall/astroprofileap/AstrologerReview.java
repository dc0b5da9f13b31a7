/*
 * Holds one review of an astrologer: the review and astrologer ids, the reviewer's and the
 * astrologer's names, the review text and an optional response, a star rating, approval and
 * moderation flags for both the review and the response, and a nested creation date. Gson fills
 * the fields from the named JSON keys, and the getters and setters only return or assign them. The
 * Parcel methods write and read all 14 fields in declaration order. AstroProfileData rebuilds
 * whole review lists through CREATOR, so that order and CREATOR must both stay in step.
 */
package com.telvavia.phone.advice.apicall.astroprofileap;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstrologerReview implements Parcelable {

    @SerializedName("AstrologerReviewId")
    @Expose
    private Integer astrologerReviewId;
    /**
     * Carries the same JSON key as the profile's own AstrologerLoginId; nothing here checks that a
     * review belongs to the profile it sits in.
     */
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("UserFirstName")
    @Expose
    private String userFirstName;
    @SerializedName("UserLastName")
    @Expose
    private String userLastName;
    @SerializedName("AstrologerFirstName")
    @Expose
    private String astrologerFirstName;
    @SerializedName("AstrologerLastName")
    @Expose
    private String astrologerLastName;
    @SerializedName("Review")
    @Expose
    private String review;
    /**
     * Null when the key is missing or JSON null; no code here ties it to the two response flags
     * below.
     */
    @SerializedName("ReviewResponse")
    @Expose
    private String reviewResponse;
    /**
     * These four flags are boxed Booleans with three states: true, false and null. Code that
     * unboxes a null flag, for example in an if condition, throws NullPointerException.
     */
    @SerializedName("IsReviewResponseApproved")
    @Expose
    private Boolean isReviewResponseApproved;
    @SerializedName("IsReviewResponseModerated")
    @Expose
    private Boolean isReviewResponseModerated;
    /**
     * No range check is made here, so any integer the JSON carries, or null, is kept unchanged.
     */
    @SerializedName("Rating")
    @Expose
    private Integer rating;
    @SerializedName("IsApproved")
    @Expose
    private Boolean isApproved;
    @SerializedName("IsModerated")
    @Expose
    private Boolean isModerated;
    @SerializedName("CreatedDate")
    @Expose
    private CreatedDate createdDate;

    public String getAstrologerFirstName() {
        return astrologerFirstName;
    }

    public String getAstrologerLastName() {
        return astrologerLastName;
    }

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public Integer getAstrologerReviewId() {
        return astrologerReviewId;
    }

    public CreatedDate getCreatedDate() {
        return createdDate;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public Boolean getIsModerated() {
        return isModerated;
    }

    public Boolean getIsReviewResponseApproved() {
        return isReviewResponseApproved;
    }

    public Boolean getIsReviewResponseModerated() {
        return isReviewResponseModerated;
    }

    public Integer getRating() {
        return rating;
    }

    public String getReview() {
        return review;
    }

    public String getReviewResponse() {
        return reviewResponse;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public void setAstrologerFirstName(String astrologerFirstName) {
        this.astrologerFirstName = astrologerFirstName;
    }

    public void setAstrologerLastName(String astrologerLastName) {
        this.astrologerLastName = astrologerLastName;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public void setAstrologerReviewId(Integer astrologerReviewId) {
        this.astrologerReviewId = astrologerReviewId;
    }

    public void setCreatedDate(CreatedDate createdDate) {
        this.createdDate = createdDate;
    }

    public void setIsApproved(Boolean isApproved) {
        this.isApproved = isApproved;
    }

    public void setIsModerated(Boolean isModerated) {
        this.isModerated = isModerated;
    }

    public void setIsReviewResponseApproved(Boolean isReviewResponseApproved) {
        this.isReviewResponseApproved = isReviewResponseApproved;
    }

    public void setIsReviewResponseModerated(Boolean isReviewResponseModerated) {
        this.isReviewResponseModerated = isReviewResponseModerated;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setReviewResponse(String reviewResponse) {
        this.reviewResponse = reviewResponse;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public AstrologerReview() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Numbers and flags go through writeValue so that nulls survive. Names and texts go through
     * writeString, and createdDate goes through writeParcelable with the caller's flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.astrologerReviewId);
        dest.writeValue(this.astrologerLoginId);
        dest.writeString(this.userFirstName);
        dest.writeString(this.userLastName);
        dest.writeString(this.astrologerFirstName);
        dest.writeString(this.astrologerLastName);
        dest.writeString(this.review);
        dest.writeString(this.reviewResponse);
        dest.writeValue(this.isReviewResponseApproved);
        dest.writeValue(this.isReviewResponseModerated);
        dest.writeValue(this.rating);
        dest.writeValue(this.isApproved);
        dest.writeValue(this.isModerated);
        // createdDate is written last and read last; a field added after it must also be added
        // after it in the constructor.
        dest.writeParcelable(this.createdDate, flags);
    }

    /**
     * Reads the 14 values back in writeToParcel's order. The Integer and Boolean casts depend on
     * each tag landing in the expected slot, so a shifted order throws ClassCastException.
     */
    public AstrologerReview(Parcel in) {
        this.astrologerReviewId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.astrologerLoginId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userFirstName = in.readString();
        this.userLastName = in.readString();
        this.astrologerFirstName = in.readString();
        this.astrologerLastName = in.readString();
        this.review = in.readString();
        this.reviewResponse = in.readString();
        this.isReviewResponseApproved = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isReviewResponseModerated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.rating = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isApproved = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isModerated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.createdDate = in.readParcelable(CreatedDate.class.getClassLoader());
    }

    /**
     * AstroProfileData's Parcel constructor passes this CREATOR to createTypedArrayList, which
     * calls createFromParcel once for each review in the list.
     */
    public static final Parcelable.Creator<AstrologerReview> CREATOR = new Parcelable.Creator<AstrologerReview>() {
        @Override
        public AstrologerReview createFromParcel(Parcel source) {
            return new AstrologerReview(source);
        }

        // Returns an array of nulls of the requested size.
        @Override
        public AstrologerReview[] newArray(int size) {
            return new AstrologerReview[size];
        }
    };
}
