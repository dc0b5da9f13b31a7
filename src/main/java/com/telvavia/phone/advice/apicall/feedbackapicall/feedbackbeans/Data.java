/*
 * Gson data bean for one review record from the feedback API, where each @SerializedName key maps
 * a JSON property onto the field below it. Gson fills the fields when it parses a response, and
 * callers then read them through the plain getters and setters. No logic runs between fields, so
 * every value is exactly what the server sent, or null when the key is absent or null in the JSON.
 */
package com.telvavia.phone.advice.apicall.feedbackapicall.feedbackbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * The identifiers use the Integer wrapper rather than int, so a missing or null key leaves
     * null here, and callers must check before unboxing.
     */
    @SerializedName("AstrologerReviewId")
    @Expose
    private Integer astrologerReviewId;
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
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
     * Fields typed Object take whatever JSON shape Gson meets: a string stays a String, a number
     * becomes a Double, an object becomes a map, and JSON null stays null. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("ReviewResponse")
    @Expose
    private Object reviewResponse;
    @SerializedName("IsReviewResponseApproved")
    @Expose
    private Object isReviewResponseApproved;
    @SerializedName("IsReviewResponseModerated")
    @Expose
    private Object isReviewResponseModerated;
    /**
     * Gson's Integer parsing rejects a fractional value, so a Rating such as 4.5 makes the whole
     * parse fail instead of being rounded.
     */
    @SerializedName("Rating")
    @Expose
    private Integer rating;
    /**
     * These flags are Boolean wrappers, so three states are possible: true, false, or null when
     * the server omits the key.
     */
    @SerializedName("IsApproved")
    @Expose
    private Boolean isApproved;
    @SerializedName("IsModerated")
    @Expose
    private Boolean isModerated;
    @SerializedName("IsValid")
    @Expose
    private Boolean isValid;
    @SerializedName("Remarks")
    @Expose
    private Object remarks;
    /**
     * Parsed into the nested CreatedDate bean rather than a String, so the JSON value must be an
     * object whose keys match that class.
     */
    @SerializedName("CreatedDate")
    @Expose
    private CreatedDate createdDate;
    @SerializedName("ReviewResponseDate")
    @Expose
    private Object reviewResponseDate;
    @SerializedName("ConsultationType")
    @Expose
    private String consultationType;
    /**
     * Unlike chatLogId below, this id is declared Object, so a numeric CallLogId comes back from
     * getCallLogId as a Double, not an Integer.
     */
    @SerializedName("CallLogId")
    @Expose
    private Object callLogId;
    @SerializedName("ChatLogId")
    @Expose
    private Integer chatLogId;

    /**
     * The accessors only read and write the fields; they do no conversion or validation.
     */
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

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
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
     * Returns the raw Object that Gson produced, so its type depends on the JSON received.
     */
    public Object getReviewResponse() {
        return reviewResponse;
    }

    public void setReviewResponse(Object reviewResponse) {
        this.reviewResponse = reviewResponse;
    }

    public Object getIsReviewResponseApproved() {
        return isReviewResponseApproved;
    }

    public void setIsReviewResponseApproved(Object isReviewResponseApproved) {
        this.isReviewResponseApproved = isReviewResponseApproved;
    }

    public Object getIsReviewResponseModerated() {
        return isReviewResponseModerated;
    }

    public void setIsReviewResponseModerated(Object isReviewResponseModerated) {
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

    public Boolean getIsValid() {
        return isValid;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public CreatedDate getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(CreatedDate createdDate) {
        this.createdDate = createdDate;
    }

    public Object getReviewResponseDate() {
        return reviewResponseDate;
    }

    public void setReviewResponseDate(Object reviewResponseDate) {
        this.reviewResponseDate = reviewResponseDate;
    }

    public String getConsultationType() {
        return consultationType;
    }

    public void setConsultationType(String consultationType) {
        this.consultationType = consultationType;
    }

    public Object getCallLogId() {
        return callLogId;
    }

    public void setCallLogId(Object callLogId) {
        this.callLogId = callLogId;
    }

    public Integer getChatLogId() {
        return chatLogId;
    }

    public void setChatLogId(Integer chatLogId) {
        this.chatLogId = chatLogId;
    }

}
