/*
 * Holds one call or chat review record as read from JSON by Gson. Each annotated field is filled
 * from the JSON key named in its @SerializedName, and the getters and setters only read and write
 * those fields, with no checks or conversion. Boxed Integer and Boolean fields stay null when a
 * key is missing or is JSON null, so callers must test for null before unboxing. Fields typed
 * Object take whatever JSON shape arrives, and CreatedDate is a nested object parsed by its own
 * class.
 */
package com.telvavia.phone.advice.apicall.callinghistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallingChatResponseData {

    @SerializedName("AstrologerFirstName")
    @Expose
    private String astrologerFirstName;
    @SerializedName("AstrologerLastName")
    @Expose
    private String astrologerLastName;
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("AstrologerReviewId")
    @Expose
    private Integer astrologerReviewId;
    @SerializedName("CallLogId")
    @Expose
    private Integer callLogId;
    /**
     * Because this field is typed Object, Gson's default handling stores a String, a Boolean, a
     * List, a Map, null, or a Double for any JSON number, so an id of 12 arrives as 12.0. Check
     * the type before casting.
     */
    @SerializedName("ChatLogId")
    @Expose
    private Object chatLogId;
    @SerializedName("ConsultationType")
    @Expose
    private String consultationType;
    /**
     * Filled from a nested JSON object under CreatedDate, and left null when that key is absent.
     */
    @SerializedName("CreatedDate")
    @Expose
    private CreatedDate createdDate;
    @SerializedName("IsApproved")
    @Expose
    private Boolean isApproved;
    @SerializedName("IsModerated")
    @Expose
    private Boolean isModerated;
    /**
     * Typed Object like chatLogId, so a JSON true arrives as a Boolean that must be cast before
     * use. The same holds for the other Object fields below.
     */
    @SerializedName("IsReviewResponseApproved")
    @Expose
    private Object isReviewResponseApproved;
    @SerializedName("IsReviewResponseModerated")
    @Expose
    private Object isReviewResponseModerated;
    @SerializedName("IsValid")
    @Expose
    private Boolean isValid;
    /**
     * Integer rather than a decimal type, so a JSON value with a fraction such as 4.5 makes Gson
     * fail the parse instead of rounding it.
     */
    @SerializedName("Rating")
    @Expose
    private Integer rating;
    @SerializedName("Remarks")
    @Expose
    private Object remarks;
    @SerializedName("Review")
    @Expose
    private String review;
    @SerializedName("ReviewResponse")
    @Expose
    private Object reviewResponse;
    @SerializedName("ReviewResponseDate")
    @Expose
    private Object reviewResponseDate;
    @SerializedName("UserFirstName")
    @Expose
    private String userFirstName;
    @SerializedName("UserLastName")
    @Expose
    private String userLastName;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;


    private Boolean isCheck;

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

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public Integer getAstrologerReviewId() {
        return astrologerReviewId;
    }

    public void setAstrologerReviewId(Integer astrologerReviewId) {
        this.astrologerReviewId = astrologerReviewId;
    }

    public Integer getCallLogId() {
        return callLogId;
    }

    public void setCallLogId(Integer callLogId) {
        this.callLogId = callLogId;
    }

    /**
     * Returns the raw Object as Gson stored it, for example a Double or a String, with no
     * conversion.
     */
    public Object getChatLogId() {
        return chatLogId;
    }

    public void setChatLogId(Object chatLogId) {
        this.chatLogId = chatLogId;
    }

    public String getConsultationType() {
        return consultationType;
    }

    public void setConsultationType(String consultationType) {
        this.consultationType = consultationType;
    }

    /**
     * Returns the stored nested object itself, so changes made through it also change this record.
     */
    public CreatedDate getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(CreatedDate createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Returns null when IsApproved was missing or JSON null, and unboxing that null into a boolean
     * throws NullPointerException.
     */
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

    public Boolean getIsValid() {
        return isValid;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    /**
     * Null when the Rating key was absent, so callers must handle a missing rating separately from
     * a rating of 0.
     */
    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public Object getReviewResponse() {
        return reviewResponse;
    }

    public void setReviewResponse(Object reviewResponse) {
        this.reviewResponse = reviewResponse;
    }

    public Object getReviewResponseDate() {
        return reviewResponseDate;
    }

    public void setReviewResponseDate(Object reviewResponseDate) {
        this.reviewResponseDate = reviewResponseDate;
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

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }
}
