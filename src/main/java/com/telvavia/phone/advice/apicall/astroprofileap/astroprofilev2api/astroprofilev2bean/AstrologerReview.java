/*
 * Holds one astrologer review as Gson reads it from JSON. Each field is tied to a PascalCase key
 * by @SerializedName, and the getters and setters only read and write those fields, with no checks
 * or conversion. The boxed Integer and Boolean types mean a key that is missing from the payload
 * leaves its field null rather than 0 or false, so callers must null-check before unboxing. The
 * creation date arrives as a nested CreatedDate object, while the response date stays a raw
 * String, so the two dates have to be read in different ways.
 */
package com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.astroprofilev2bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstrologerReview {

    /**
     * Each string must match the server's JSON key exactly, including case. Renaming the Java
     * field does not affect mapping, but changing the annotation string stops that value from
     * being filled.
     */
    @SerializedName("AstrologerReviewId")
    @Expose
    private Integer astrologerReviewId;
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
     * The astrologer's reply has its own approval and moderation flags below, kept apart from the
     * flags on the review itself.
     */
    @SerializedName("ReviewResponse")
    @Expose
    private String reviewResponse;
    @SerializedName("IsReviewResponseApproved")
    @Expose
    private Boolean isReviewResponseApproved;
    @SerializedName("IsReviewResponseModerated")
    @Expose
    private Boolean isReviewResponseModerated;
    /**
     * No range is enforced here; whatever number the server sends is stored, and it is null when
     * the key is absent.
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
    /**
     * Parsed into a nested object, so the JSON value must be an object rather than a string, or
     * Gson fails to parse the whole review.
     */
    @SerializedName("CreatedDate")
    @Expose
    private CreatedDate createdDate;
    /**
     * Kept as the raw text from the server; nothing here parses it into a date.
     */
    @SerializedName("ReviewResponseDate")
    @Expose
    private String reviewResponseDate;

    public Integer getAstrologerReviewId() {
        return astrologerReviewId;
    }

    public void setAstrologerReviewId(Integer astrologerReviewId) {
        this.astrologerReviewId = astrologerReviewId;
    }

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public String getAstrologerFirstName() {
        return astrologerFirstName;
    }

    public void setAstrologerFirstName(String astrologerFirstName) {
        this.astrologerFirstName = astrologerFirstName;
    }

    public String getAstrologerLastName() {
        return astrologerLastName;
    }

    public void setAstrologerLastName(String astrologerLastName) {
        this.astrologerLastName = astrologerLastName;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getReviewResponse() {
        return reviewResponse;
    }

    public void setReviewResponse(String reviewResponse) {
        this.reviewResponse = reviewResponse;
    }

    /**
     * The getter returns the Boolean as is, so a missing key gives null rather than false; use
     * Boolean.TRUE.equals(...) for a null-tolerant test.
     */
    public Boolean getIsReviewResponseApproved() {
        return isReviewResponseApproved;
    }

    public void setIsReviewResponseApproved(Boolean isReviewResponseApproved) {
        this.isReviewResponseApproved = isReviewResponseApproved;
    }

    public Boolean getIsReviewResponseModerated() {
        return isReviewResponseModerated;
    }

    public void setIsReviewResponseModerated(Boolean isReviewResponseModerated) {
        this.isReviewResponseModerated = isReviewResponseModerated;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(Boolean isApproved) {
        this.isApproved = isApproved;
    }

    public Boolean getIsModerated() {
        return isModerated;
    }

    public void setIsModerated(Boolean isModerated) {
        this.isModerated = isModerated;
    }

    public CreatedDate getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(CreatedDate createdDate) {
        this.createdDate = createdDate;
    }

    public String getReviewResponseDate() {
        return reviewResponseDate;
    }

    public void setReviewResponseDate(String reviewResponseDate) {
        this.reviewResponseDate = reviewResponseDate;
    }

}
