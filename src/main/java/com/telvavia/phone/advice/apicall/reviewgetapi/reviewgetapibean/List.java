/*
 * Gson fills this bean from one review record under the keys named in @SerializedName. It carries
 * the review text, the reviewer and astrologer names, the astrologer's response, and the approval
 * and moderation flags. Data holds one of these for the UserMyReview key. Gson sets the fields
 * directly, so the accessors play no part in parsing.
 */
package com.telvavia.phone.advice.apicall.reviewgetapi.reviewgetapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * In this package an unqualified List resolves to this class unless java.util.List is imported
 * explicitly.
 */
public class List {
    /**
     * Gson leaves the boxed ids null when their keys are missing, so unboxing needs a null check.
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
    /**
     * Review and ReviewResponse hold the raw server text; a JSON null or a missing key leaves them
     * null.
     */
    @SerializedName("Review")
    @Expose
    private String review;
    @SerializedName("ReviewResponse")
    @Expose
    private String reviewResponse;
    /**
     * These two flags are primitive, so a missing or null key leaves them false, and false cannot
     * be told apart from absent.
     */
    @SerializedName("IsReviewResponseApproved")
    @Expose
    private boolean isReviewResponseApproved;
    @SerializedName("IsReviewResponseModerated")
    @Expose
    private boolean isReviewResponseModerated;
    /**
     * No range is enforced on Rating; the field holds whatever integer the server sends, or null.
     */
    @SerializedName("Rating")
    @Expose
    private Integer rating;
    /**
     * IsApproved and IsModerated are boxed and can be null, unlike the two response flags above,
     * so guard them before using them in a condition.
     */
    @SerializedName("IsApproved")
    @Expose
    private Boolean isApproved;
    @SerializedName("IsModerated")
    @Expose
    private Boolean isModerated;
    /**
     * Gson builds the nested CreatedDate from the object under the CreatedDate key.
     */
    @SerializedName("CreatedDate")
    @Expose
    private CreatedDate createdDate;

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

    public boolean getIsReviewResponseApproved() {
        return isReviewResponseApproved;
    }

    public void setIsReviewResponseApproved(boolean isReviewResponseApproved) {
        this.isReviewResponseApproved = isReviewResponseApproved;
    }

    public boolean getIsReviewResponseModerated() {
        return isReviewResponseModerated;
    }

    public void setIsReviewResponseModerated(boolean isReviewResponseModerated) {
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

}
