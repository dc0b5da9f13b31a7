/*
 * Gson data bean for the ConsultationDetails object of a consultation review response, mapping
 * each JSON key named in @SerializedName to a private field with a plain getter and setter. Values
 * are kept as received: Duration is a String, ids are boxed Integers and flags are boxed Booleans.
 * Four flags start as false, so an absent key reads false, while every other field stays null when
 * its key is missing; an explicit JSON null still sets any field to null.
 */
package com.telvavia.phone.advice.apicall.getconsultationreview.databean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewConsultationData {
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Duration")
    @Expose
    private String duration;
    @SerializedName("AstrologerFirstName")
    @Expose
    private String astrologerFirstName;
    @SerializedName("AstrologerLastName")
    @Expose
    private String astrologerLastName;
    /**
     * No default here, so getAuthorise returns null when IsAuthorise is absent, and unboxing that
     * result straight into a boolean throws NullPointerException.
     */
    @SerializedName("IsAuthorise")
    @Expose
    private Boolean authorise;
    /**
     * Boxed, so a missing CallChatLogId reads as null rather than 0; the same holds for
     * UserConsultationId.
     */
    @SerializedName("CallChatLogId")
    @Expose
    private Integer callChatLogId;
    @SerializedName("ConsultationType")
    @Expose
    private String ConsultationType;
    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;
    /**
     * The false default survives parsing only because Gson builds the object through the implicit
     * no-arg constructor, which runs field initializers before JSON values are written.
     */
    @SerializedName("IsFreeConsultation")
    @Expose
    private Boolean IsFreeConsultation=false;
    @SerializedName("UserConsultationId")
    @Expose
    private Integer userConsultationId;
    @SerializedName("IsAnonymous")
    @Expose
    private Boolean isAnonymous=false;
    @SerializedName("IsNewUser")
    @Expose
    private Boolean newUser=false;
    /**
     * Unlike the four defaulted flags, this one starts null, so getAstrologerNew can return null
     * when IsAstrologerNew is missing.
     */
    @SerializedName("IsAstrologerNew")
    @Expose
    private Boolean isAstrologerNew;
    @SerializedName("IsFullyRated")
    @Expose
    private Boolean isFullyRated=false;

    public Boolean getAnonymous() {
        return isAnonymous;
    }

    public String getAstrologerFirstName() {
        return astrologerFirstName;
    }

    public String getAstrologerLastName() {
        return astrologerLastName;
    }

    public Boolean getAstrologerNew() {
        return isAstrologerNew;
    }

    public Boolean getAuthorise() {
        return authorise;
    }

    public Integer getCallChatLogId() {
        return callChatLogId;
    }

    public String getConsultationType() {
        return ConsultationType;
    }

    public String getDuration() {
        return duration;
    }

    public Boolean getFreeConsultation() {
        return IsFreeConsultation;
    }

    public Boolean getFullyRated() {
        return isFullyRated;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getNewUser() {
        return newUser;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public Integer getUserConsultationId() {
        return userConsultationId;
    }

    /**
     * Setters take boxed values and accept null, which replaces a false default just as an
     * explicit JSON null would.
     */
    public void setAnonymous(Boolean anonymous) {
        isAnonymous = anonymous;
    }

    public void setAstrologerFirstName(String astrologerFirstName) {
        this.astrologerFirstName = astrologerFirstName;
    }

    public void setAstrologerLastName(String astrologerLastName) {
        this.astrologerLastName = astrologerLastName;
    }

    public void setAstrologerNew(Boolean astrologerNew) {
        isAstrologerNew = astrologerNew;
    }

    public void setAuthorise(Boolean authorise) {

        this.authorise = authorise;
    }

    public void setCallChatLogId(Integer callChatLogId) {
        this.callChatLogId = callChatLogId;
    }

    public void setConsultationType(String consultationType) {
        ConsultationType = consultationType;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFreeConsultation(Boolean freeConsultation) {
        IsFreeConsultation = freeConsultation;
    }

    public void setFullyRated(Boolean fullyRated) {
        isFullyRated = fullyRated;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNewUser(Boolean newUser) {
        this.newUser = newUser;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setUserConsultationId(Integer userConsultationId) {
        this.userConsultationId = userConsultationId;
    }
}
