/*
 * Holds one rating entry parsed from JSON by Gson. Each private field is bound to a capitalized
 * JSON key through @SerializedName and is read or written through plain getters and setters.
 * Nothing is computed, checked or converted, so the object carries the parsed values unchanged to
 * whatever code reads them. Every field is a boxed type or Object, so a key that is absent or null
 * in the JSON leaves its field null instead of 0 or false.
 */
package com.telvavia.phone.advice.apicall.viewrating.viewratingbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatingList {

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
    @SerializedName("ConsultationType")
    @Expose
    private String consultationType;
    /**
     * The date stays the raw string from the JSON; no format is parsed or enforced here, so code
     * that compares or displays it has to parse it itself.
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    /**
     * Boxed Boolean, so the four flag getters can return null when the key is missing; unboxing
     * such a result into a primitive boolean throws NullPointerException.
     */
    @SerializedName("IsApproved")
    @Expose
    private Boolean isApproved;
    @SerializedName("IsModerated")
    @Expose
    private Boolean isModerated;
    @SerializedName("IsReviewResponseApproved")
    @Expose
    private Boolean isReviewResponseApproved;
    @SerializedName("IsReviewResponseModerated")
    @Expose
    private Boolean isReviewResponseModerated;
    /**
     * The rating is stored as received, with no range check.
     */
    @SerializedName("Rating")
    @Expose
    private Integer rating;
    @SerializedName("Review")
    @Expose
    private String review;
    @SerializedName("ReviewResponse")
    @Expose
    private String reviewResponse;
    /**
     * Declared as Object, so Gson fills it according to the JSON value's own type: a string
     * becomes String, a number Double, a nested object a map, and null stays null. Callers must
     * check the runtime type before casting.
     */
    @SerializedName("ReviewResponseDate")
    @Expose
    private Object reviewResponseDate;
    /**
     * RowNum and TotalRows are copied into each entry like every other field; nothing here keeps
     * them consistent with each other or with the size of a list.
     */
    @SerializedName("RowNum")
    @Expose
    private Integer rowNum;
    @SerializedName("TotalRows")
    @Expose
    private Integer totalRows;
    @SerializedName("UserConsultationId")
    @Expose
    private Integer userConsultationId;
    @SerializedName("UserFirstName")
    @Expose
    private String userFirstName;
    /**
     * Also Object, with the same runtime-type caution as reviewResponseDate; getUserLastName
     * cannot be assumed to return a String.
     */
    @SerializedName("UserLastName")
    @Expose
    private Object userLastName;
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

    public String getConsultationType() {
        return consultationType;
    }

    public String getCreatedDate() {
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

    public Object getReviewResponseDate() {
        return reviewResponseDate;
    }

    public Integer getRowNum() {
        return rowNum;
    }

    public Integer getTotalRows() {
        return totalRows;
    }

    public Integer getUserConsultationId() {
        return userConsultationId;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public Object getUserLastName() {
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

    public void setConsultationType(String consultationType) {
        this.consultationType = consultationType;
    }

    public void setCreatedDate(String createdDate) {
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

    /**
     * Accepts any object; when Gson serializes this bean, it writes whatever runtime type was
     * stored here.
     */
    public void setReviewResponseDate(Object reviewResponseDate) {
        this.reviewResponseDate = reviewResponseDate;
    }

    public void setRowNum(Integer rowNum) {
        this.rowNum = rowNum;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }

    public void setUserConsultationId(Integer userConsultationId) {
        this.userConsultationId = userConsultationId;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public void setUserLastName(Object userLastName) {
        this.userLastName = userLastName;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

}
