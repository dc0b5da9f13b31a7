/*
 * Gson model for one review's details, each field tied to the JSON key in its @SerializedName.
 * Wrapper types mean a missing or null key leaves the field null rather than 0 or false.
 */
package com.telvavia.phone.advice.apicall.chatreviewapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data
{

    @SerializedName("AstrologerFirstName")
    @Expose
    private String astrologerFirstName;
    @SerializedName("AstrologerLastName")
    @Expose
    private String astrologerLastName;
    /**
     * The two login ids identify the astrologer and the user within the same review record.
     */
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("AstrologerReviewId")
    @Expose
    private Integer astrologerReviewId;
    /**
     * The JSON key is "CallChatLogId" while the Java name and accessors use chatLogId, so a rename
     * must keep the annotation string unchanged.
     */
    @SerializedName("CallChatLogId")
    @Expose
    private Integer chatLogId;
    @SerializedName("ConsultationType")
    @Expose
    private String consultationType;
    /**
     * The three flags are tri-state: true, false, or null when absent. Unboxing a null value into
     * a boolean throws NullPointerException.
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
    /**
     * Kept as sent; nothing here limits its range.
     */
    @SerializedName("Rating")
    @Expose
    private Integer rating;
    @SerializedName("Review")
    @Expose
    private String review;
    @SerializedName("ScreenName")
    @Expose
    private String screenName;
    @SerializedName("UserFirstName")
    @Expose
    private String userFirstName;
    @SerializedName("UserLastName")
    @Expose
    private String userLastName;
    /**
     * Accessors below return the stored objects unchanged, with no defaults filled in.
     */
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;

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

    public Integer getChatLogId() {
        return chatLogId;
    }

    public String getConsultationType() {
        return consultationType;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public Boolean getIsModerated() {
        return isModerated;
    }

    public Boolean getIsValid() {
        return isValid;
    }

    public Integer getRating() {
        return rating;
    }

    public String getReview() {
        return review;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public Integer getUserLoginId() {
        return userLoginId;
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

    public void setChatLogId(Integer chatLogId) {
        this.chatLogId = chatLogId;
    }

    public void setConsultationType(String consultationType) {
        this.consultationType = consultationType;
    }

    public void setIsApproved(Boolean isApproved) {
        this.isApproved = isApproved;
    }

    public void setIsModerated(Boolean isModerated) {
        this.isModerated = isModerated;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }
}
