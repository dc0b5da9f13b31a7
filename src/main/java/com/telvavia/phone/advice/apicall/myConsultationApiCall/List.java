/*
 * Gson model of one consultation row: identifiers, date, type, charges and currency, astrologer
 * details, review state and chat or audio references. Gson fills the private fields from the keys
 * named in @SerializedName, and getters and setters expose them under names that mostly drop the
 * is prefix of the flags.
 */
package com.telvavia.phone.advice.apicall.myConsultationApiCall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class name shadows java.util.List inside this package, so any class here that needs the
 * collection type must write java.util.List in full, as Data does.
 */
@SuppressWarnings("ALL")
public class List {
    /**
     * TotalRows and RowNum are boxed Integers, so a row without them yields null rather than 0,
     * and unboxing the getter results without a check throws a NullPointerException.
     */
    @SerializedName("TotalRows")
    @Expose
    private Integer totalRows;
    @SerializedName("RowNum")
    @Expose
    private Integer rowNum;
    /**
     * The identifiers are boxed as well and stay null when the server omits them, so check them
     * before using them as keys or extras.
     */
    @SerializedName("UserConsultationId")
    @Expose
    private Integer userConsultationId;
    @SerializedName("ConsultationLogId")
    @Expose
    private Integer consultationLogId;
    @SerializedName("ConsultationType")
    @Expose
    private String consultationType;
    @SerializedName("ConsultationDate")
    @Expose
    private String consultationDate;
    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;
    /**
     * Money values are primitive doubles: an absent or null key leaves 0.0, so a zero charge and a
     * missing one cannot be told apart from the field alone.
     */
    @SerializedName("ConsultationCharge")
    @Expose
    private double consultationCharge;
    @SerializedName("CashbackAmount")
    @Expose
    private double cashbackAmount;
    /**
     * Gson matches on the SerializedName key, so the capitalised Java names here and below do not
     * affect parsing.
     */
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer AstrologerLoginId;
    @SerializedName("Amount")
    @Expose
    private double amount;
    @SerializedName("Currency")
    @Expose
    private String Currency;
    @SerializedName("CurrencySymbol")
    @Expose
    private String CurrencySymbol;
    @SerializedName("AstrologerReviewId")
    @Expose
    private Integer astrologerReviewId;
    /**
     * Duration and ConsultationDate stay the raw strings sent by the server; nothing in this class
     * parses or formats them.
     */
    @SerializedName("Duration")
    @Expose
    private String duration;
    @SerializedName("CallType")
    @Expose
    private String callType;
    @SerializedName("AstroName")
    @Expose
    private String astroName;
    /**
     * These flags are boxed Booleans and stay null when omitted; test them with
     * Boolean.TRUE.equals or a null check before using them in a condition.
     */
    @SerializedName("FullyRated")
    @Expose
    private Boolean fullyRated;
    @SerializedName("IsFreeConsultation")
    @Expose
    private Boolean isFreeConsultation;
    @SerializedName("IsRepeatUser")
    @Expose
    private Boolean isRepeatUser;
    @SerializedName("AudioFile")
    @Expose
    private String AudioFile;
    @SerializedName("ChatRoomId")
    @Expose
    private String ChatRoomId;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("IsAnonymousUser")
    @Expose
    private Boolean isAnonymousUser;
    @SerializedName("AstroPerMinCharge")
    @Expose
    private double astroPerMinCharge;
    /**
     * The JSON key ScreenName maps to reviewScreenName, so searching the code for the key name
     * will not find this field.
     */
    @SerializedName("ScreenName")
    @Expose
    private String reviewScreenName;
    @SerializedName("IsShowRateReview")
    @Expose
    private Boolean IsShowRateReview;
    @SerializedName("UserReview")
    @Expose
    private String UserReview;
    /**
     * userRating is a primitive, so it reads 0.0 when the key is absent.
     */
    @SerializedName("UserRating")
    @Expose
    private double userRating;
    @SerializedName("IsDisplayRemoveChat")
    @Expose
    private Boolean IsDisplayRemoveChat;

    /**
     * Getters return the stored value as is; no default replaces a null boxed field.
     */
    public double getAmount() {
        return amount;
    }

    /**
     * Getters for the is-prefixed flags drop the prefix, e.g. isAnonymousUser is read through
     * getAnonymousUser and isRepeatUser through getRepeatUser.
     */
    public Boolean getAnonymousUser() {
        return isAnonymousUser;
    }

    public String getAstroName() {
        return astroName;
    }

    public double getAstroPerMinCharge() {
        return astroPerMinCharge;
    }

    public Integer getAstrologerLoginId() {
        return AstrologerLoginId;
    }

    public Integer getAstrologerReviewId() {
        return astrologerReviewId;
    }

    public String getAudioFile() {
        return AudioFile;
    }

    public String getCallType() {
        return callType;
    }

    public double getCashbackAmount() {
        return cashbackAmount;
    }

    public String getChatRoomId() {
        return ChatRoomId;
    }

    public double getConsultationCharge() {
        return consultationCharge;
    }

    public String getConsultationDate() {
        return consultationDate;
    }

    public Integer getConsultationLogId() {
        return consultationLogId;
    }

    public String getConsultationType() {
        return consultationType;
    }

    public String getCurrency() {
        return Currency;
    }

    public String getCurrencySymbol() {
        return CurrencySymbol;
    }

    /**
     * May return null, like the other Boolean getters, when the row carried no IsDisplayRemoveChat
     * key.
     */
    public Boolean getDisplayRemoveChat() {
        return IsDisplayRemoveChat;
    }

    public String getDuration() {
        return duration;
    }

    public Boolean getFreeConsultation() {
        return isFreeConsultation;
    }

    public Boolean getFullyRated() {
        return fullyRated;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public Boolean getRepeatUser() {
        return isRepeatUser;
    }

    public String getReviewScreenName() {
        return reviewScreenName;
    }

    public Integer getRowNum() {
        return rowNum;
    }

    public Boolean getShowRateReview() {
        return IsShowRateReview;
    }

    public String getStatus() {
        return status;
    }

    public Integer getTotalRows() {
        return totalRows;
    }

    public Integer getUserConsultationId() {
        return userConsultationId;
    }

    public double getUserRating() {
        return userRating;
    }

    public String getUserReview() {
        return UserReview;
    }

    /**
     * Setters only assign; Gson writes the fields directly during parsing, so logic added to a
     * setter would not run for rows read from JSON.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAnonymousUser(Boolean anonymousUser) {
        isAnonymousUser = anonymousUser;
    }

    public void setAstroName(String astroName) {
        this.astroName = astroName;
    }

    public void setAstroPerMinCharge(double astroPerMinCharge) {
        this.astroPerMinCharge = astroPerMinCharge;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        AstrologerLoginId = astrologerLoginId;
    }

    public void setAstrologerReviewId(Integer astrologerReviewId) {
        this.astrologerReviewId = astrologerReviewId;
    }

    public void setAudioFile(String audioFile) {
        AudioFile = audioFile;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setCashbackAmount(double cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public void setChatRoomId(String chatRoomId) {
        ChatRoomId = chatRoomId;
    }

    public void setConsultationCharge(double consultationCharge) {
        this.consultationCharge = consultationCharge;
    }

    public void setConsultationDate(String consultationDate) {
        this.consultationDate = consultationDate;
    }

    public void setConsultationLogId(Integer consultationLogId) {
        this.consultationLogId = consultationLogId;
    }

    public void setConsultationType(String consultationType) {
        this.consultationType = consultationType;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        CurrencySymbol = currencySymbol;
    }

    public void setDisplayRemoveChat(Boolean displayRemoveChat) {
        IsDisplayRemoveChat = displayRemoveChat;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFreeConsultation(Boolean freeConsultation) {
        isFreeConsultation = freeConsultation;
    }

    public void setFullyRated(Boolean fullyRated) {
        this.fullyRated = fullyRated;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setRepeatUser(Boolean repeatUser) {
        isRepeatUser = repeatUser;
    }

    public void setReviewScreenName(String reviewScreenName) {
        this.reviewScreenName = reviewScreenName;
    }

    public void setRowNum(Integer rowNum) {
        this.rowNum = rowNum;
    }

    public void setShowRateReview(Boolean showRateReview) {
        IsShowRateReview = showRateReview;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }

    public void setUserConsultationId(Integer userConsultationId) {
        this.userConsultationId = userConsultationId;
    }

    public void setUserRating(double userRating) {
        this.userRating = userRating;
    }

    public void setUserReview(String userReview) {
        UserReview = userReview;
    }
}
