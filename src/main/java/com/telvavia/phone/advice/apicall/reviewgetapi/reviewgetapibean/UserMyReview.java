/*
 * Gson fills this bean from one review record under the same JSON keys as the same-package List
 * bean. The two classes differ in field types. ReviewResponse is an untyped Object, and the
 * response flags are boxed Booleans, so they can be null. All accessors read or write the fields
 * directly, and Gson sets the fields without calling them.
 */
package com.telvavia.phone.advice.apicall.reviewgetapi.reviewgetapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserMyReview {
    /**
     * The ids are boxed, so a missing AstrologerReviewId or AstrologerLoginId stays null.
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
     * With an Object field, Gson picks the Java type from the JSON value: String, Double, Boolean,
     * a map or a list, or null. Callers must check the type before casting.
     */
    @SerializedName("ReviewResponse")
    @Expose
    private Object reviewResponse;
    /**
     * The boxed flags stay null when the key is missing or null, where List's primitive flags
     * would read false.
     */
    @SerializedName("IsReviewResponseApproved")
    @Expose
    private Boolean isReviewResponseApproved;
    @SerializedName("IsReviewResponseModerated")
    @Expose
    private Boolean isReviewResponseModerated;
    /**
     * Rating is passed through unchecked and may be null.
     */
    @SerializedName("Rating")
    @Expose
    private Integer rating;
    /**
     * IsApproved and IsModerated are null when absent; guard them before unboxing.
     */
    @SerializedName("IsApproved")
    @Expose
    private Boolean isApproved;
    @SerializedName("IsModerated")
    @Expose
    private Boolean isModerated;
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

    /**
     * The getter returns the raw parsed value, so its runtime type depends on what the server
     * sent.
     */
    public Object getReviewResponse() {
        return reviewResponse;
    }

    public void setReviewResponse(Object reviewResponse) {
        this.reviewResponse = reviewResponse;
    }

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

    /**
     * Gson builds CreatedDate as a nested object under the CreatedDate key.
     */
    public CreatedDate getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(CreatedDate createdDate) {
        this.createdDate = createdDate;
    }

}
