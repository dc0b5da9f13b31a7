/*
 * Gson bean for one review entry: who wrote it, the rating and text given, the astrologer's reply
 * and its approval flag, and the call or chat log it belongs to. Most fields map a capitalised
 * JSON key through SerializedName. hiddenFromUser has neither SerializedName nor Expose, so it
 * works as client-side state that callers can set.
 */
package com.telvavia.phone.advice.apicall.astrologerreview.astrologerreviewbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstrologerreviewList {

    @SerializedName("AstrologerFirstName")
    @Expose
    private String astrologerFirstName;
    @SerializedName("AstrologerLastName")
    @Expose
    private String astrologerLastName;
    /**
     * Ids are Integer and stay null when the server omits them.
     */
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("AstrologerResponse")
    @Expose
    private String astrologerResponse;
    /**
     * Typed Object, so Gson fills it with whatever JSON type arrives: null, a String, a Double for
     * any number, a Boolean, or a map or list for nested JSON. Callers must check the type before
     * use.
     */
    @SerializedName("AstrologerResponseDate")
    @Expose
    private Object astrologerResponseDate;
    @SerializedName("AstrologerReviewId")
    @Expose
    private Integer astrologerReviewId;
    @SerializedName("ChatCallLogId")
    @Expose
    private Integer chatCallLogId;
    /**
     * A free-form String, and no check here limits it to known values.
     */
    @SerializedName("ConsultationType")
    @Expose
    private String consultationType;
    /**
     * Also Object-typed, so a numeric rank arrives as a Double, not an Integer.
     */
    @SerializedName("DisplayRank")
    @Expose
    private Object displayRank;
    /**
     * Primitive boolean, so a missing key reads as false, the same as an explicit false.
     */
    @SerializedName("IsAstrologerResponseApproved")
    @Expose
    private boolean isAstrologerResponseApproved;
    /**
     * Boxed Boolean, so unlike the approval flag it can be null when absent, giving three states.
     */
    @SerializedName("IsUserFirstReview")
    @Expose
    private Boolean isUserFirstReview;
    @SerializedName("UserFirstName")
    @Expose
    private String userFirstName;
    @SerializedName("UserLastName")
    @Expose
    private String userLastName;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    /**
     * No range is enforced here, and the value is kept exactly as the server sends it, or null.
     */
    @SerializedName("UserRating")
    @Expose
    private Integer userRating;
    @SerializedName("UserReview")
    @Expose
    private String userReview;
    /**
     * Kept as the raw string from the JSON; nothing here parses it into a date.
     */
    @SerializedName("UserReviewDate")
    @Expose
    private String userReviewDate;
    /**
     * Filled from the JSON only if the Gson instance reads unannotated fields, under the exact key
     * hiddenFromUser. Otherwise it starts false and changes only through setHiddenFromUser.
     */
    private boolean hiddenFromUser;

    public boolean isHiddenFromUser() {
        return hiddenFromUser;
    }

    public void setHiddenFromUser(boolean hiddenFromUser) {
        this.hiddenFromUser = hiddenFromUser;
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

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public String getAstrologerResponse() {
        return astrologerResponse;
    }

    public void setAstrologerResponse(String astrologerResponse) {
        this.astrologerResponse = astrologerResponse;
    }

    public Object getAstrologerResponseDate() {
        return astrologerResponseDate;
    }

    public void setAstrologerResponseDate(Object astrologerResponseDate) {
        this.astrologerResponseDate = astrologerResponseDate;
    }

    public Integer getAstrologerReviewId() {
        return astrologerReviewId;
    }

    public void setAstrologerReviewId(Integer astrologerReviewId) {
        this.astrologerReviewId = astrologerReviewId;
    }

    public Integer getChatCallLogId() {
        return chatCallLogId;
    }

    public void setChatCallLogId(Integer chatCallLogId) {
        this.chatCallLogId = chatCallLogId;
    }

    public String getConsultationType() {
        return consultationType;
    }

    public void setConsultationType(String consultationType) {
        this.consultationType = consultationType;
    }

    public Object getDisplayRank() {
        return displayRank;
    }

    public void setDisplayRank(Object displayRank) {
        this.displayRank = displayRank;
    }

    /**
     * Named with a get prefix rather than is, so bean-style tools that expect isX for a boolean
     * will not find it under the usual name.
     */
    public boolean getIsAstrologerResponseApproved() {
        return isAstrologerResponseApproved;
    }

    public void setIsAstrologerResponseApproved(boolean isAstrologerResponseApproved) {
        this.isAstrologerResponseApproved = isAstrologerResponseApproved;
    }

    public Boolean getIsUserFirstReview() {
        return isUserFirstReview;
    }

    public void setIsUserFirstReview(Boolean isUserFirstReview) {
        this.isUserFirstReview = isUserFirstReview;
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

    public Integer getUserRating() {
        return userRating;
    }

    public void setUserRating(Integer userRating) {
        this.userRating = userRating;
    }

    public String getUserReview() {
        return userReview;
    }

    public void setUserReview(String userReview) {
        this.userReview = userReview;
    }

    public String getUserReviewDate() {
        return userReviewDate;
    }

    public void setUserReviewDate(String userReviewDate) {
        this.userReviewDate = userReviewDate;
    }

}
