/*
 * Gson model of one consultation offered for review, filled from the keys named in each
 * @SerializedName rather than from the Java names. For example, "ScreenName" lands in
 * reviewScreenName and "IsAnonymous" lands in isAnonymous. It has no logic of its own: plain
 * getters and setters expose each field, and the defaults below decide what callers see when the
 * server leaves a key out.
 */
package com.telvavia.phone.advice.apicall.getconsultationreview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewConsultationData {


    @SerializedName("ConsultationType")
    @Expose
    private String ConsultationType;

    @SerializedName("UserConsultationId")
    @Expose
    private Integer userConsultationId;

    @SerializedName("CallChatLogId")
    @Expose
    private Integer callChatLogId;

    /**
     * Boolean fields with no initializer, such as this one and isAstrologerNew, are null when
     * their key is missing, so a caller that unboxes one in a condition needs a null check first.
     */
    @SerializedName("IsAuthorise")
    @Expose
    private Boolean authorise;

    @SerializedName("ScreenName")
    @Expose
    private String reviewScreenName;

    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;

    @SerializedName("IsAstrologerNew")
    @Expose
    private Boolean isAstrologerNew;

    @SerializedName("AstrologerFirstName")
    @Expose
    private String astrologerFirstName;

    @SerializedName("AstrologerLastName")
    @Expose
    private String astrologerLastName;

    /**
     * A primitive field: if "AstrologerLoginId" is missing or null it stays 0, which looks the
     * same as a sent 0.
     */
    @SerializedName("AstrologerLoginId")
    @Expose
    private  int astrologerLoginId;

    /**
     * The false default holds only when the key is missing, because Gson runs the field
     * initializers through the implicit no-argument constructor and then overwrites only the keys
     * that are present. An explicit JSON null still replaces it with null, and the same holds for
     * isAnonymous, newUser and IsFreeConsultation.
     */
    @SerializedName("IsFullyRated")
    @Expose
    private Boolean isFullyRated = false;

    @SerializedName("IsAnonymous")
    @Expose
    private Boolean isAnonymous = false;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("Duration")
    @Expose
    private String duration;

    @SerializedName("IsNewUser")
    @Expose
    private Boolean newUser = false;

    @SerializedName("IsFreeConsultation")
    @Expose
    private Boolean IsFreeConsultation = false;

    /**
     * Held as text rather than a number, and it keeps its initial value under the same missing-key
     * rule as the Boolean defaults above.
     */
    @SerializedName("CashbackAmount")
    @Expose
    private String CashbackAmount = "";

    /**
     * getAnonymous, getFullyRated, getAstrologerNew, getNewUser and getFreeConsultation drop the
     * "is" prefix of their JSON keys. They return the boxed value, so each can return null as
     * described for the fields.
     */
    public Boolean getAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(Boolean anonymous) {
        isAnonymous = anonymous;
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

    public Integer getUserConsultationId() {
        return userConsultationId;
    }

    public void setUserConsultationId(Integer userConsultationId) {
        this.userConsultationId = userConsultationId;
    }

    public String getConsultationType() {
        return ConsultationType;
    }

    public void setConsultationType(String consultationType) {
        ConsultationType = consultationType;
    }

    public int getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public void setAstrologerLoginId(int astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public Boolean getFullyRated() {
        return isFullyRated;
    }

    public void setFullyRated(Boolean fullyRated) {
        isFullyRated = fullyRated;
    }

    public Boolean getAstrologerNew() {
        return isAstrologerNew;
    }

    public void setAstrologerNew(Boolean astrologerNew) {
        isAstrologerNew = astrologerNew;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public Integer getCallChatLogId() {
        return callChatLogId;
    }

    public void setCallChatLogId(Integer callChatLogId) {
        this.callChatLogId = callChatLogId;
    }

    public String getReviewScreenName() {
        return reviewScreenName;
    }

    public void setReviewScreenName(String reviewScreenName) {
        this.reviewScreenName = reviewScreenName;
    }

    public Boolean getAuthorise() {
        return authorise;
    }

    public void setAuthorise(Boolean authorise) {
        this.authorise = authorise;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Boolean getNewUser() {
        return newUser;
    }

    public void setNewUser(Boolean newUser) {
        this.newUser = newUser;
    }

    public Boolean getFreeConsultation() {
        return IsFreeConsultation;
    }

    public void setFreeConsultation(Boolean freeConsultation) {
        IsFreeConsultation = freeConsultation;
    }

    public String getCashbackAmount() {
        return CashbackAmount;
    }

    public void setCashbackAmount(String cashbackAmount) {
        CashbackAmount = cashbackAmount;
    }
}
