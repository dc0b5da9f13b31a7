/*
 * Holds one entry of a calling history list as parsed by Gson from the JSON keys named in each
 * @SerializedName, with getters and setters that read and write the fields without checks. Gson
 * fills fields directly, so accessor names such as is_FreeConsultation do not affect parsing.
 * Primitive booleans fall back to false when a key is missing, while boxed Integer and Boolean
 * fields stay null. isCallActive and isCheck each have two interchangeable accessor pairs that
 * share one field.
 */
package com.telvavia.phone.advice.apicall.callinghistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallingList {

    /**
     * Amount, AstrologerEarningInr and CallCharge are each filled from a nested JSON object under
     * their key, and each is left null when the key is absent.
     */
    @SerializedName("Amount")
    @Expose
    private Amount amount;
    @SerializedName("AstrologerEarningInr")
    @Expose
    private AstrologerEarningInr astrologerEarningInr;
    @SerializedName("AstrologerFirstName")
    @Expose
    private String astrologerFirstName;
    @SerializedName("AstrologerLastName")
    @Expose
    private String astrologerLastName;
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("AuditMessage")
    @Expose
    private String auditMessage;
    /**
     * Primitive, so a missing IsCallAudited key or a JSON null leaves it false. Gson does not
     * write null into a primitive field.
     */
    @SerializedName("IsCallAudited")
    @Expose
    private boolean IsCallAudited;
    @SerializedName("CallCharge")
    @Expose
    private CallCharge callCharge;
    @SerializedName("CallLogId")
    @Expose
    private Integer callLogId;
    @SerializedName("CreatedDate")
    @Expose
    private CreatedDate createdDate;
    /**
     * Kept as the raw JSON string, with no parsing into a number or time unit here.
     */
    @SerializedName("Duration")
    @Expose
    private String duration;

    /**
     * Like IsCallAudited, this falls back to false when the key is absent or null, so an absent
     * key cannot be told apart from an explicit false.
     */
    @SerializedName("IsFreeConsultation")
    @Expose
    private boolean IsFreeConsultation;
    /**
     * Boxed Boolean, unlike the flags above, so it stays null when IsCallActive is missing and
     * both of its getters can return null.
     */
    @SerializedName("IsCallActive")
    @Expose
    private Boolean isCallActive;
    @SerializedName("MonitorUcid")
    @Expose
    private String monitorUcid;

    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;

    @SerializedName("ReviewStatus")
    @Expose
    private String reviewStatus;

    @SerializedName("UserConsultationId")
    @Expose
    private Integer userConsultationId;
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
     * Has no Gson annotations, so it is skipped when only exposed fields are read. It starts null,
     * so getCheck and getIsCheck return null until one of its setters runs.
     */
    private Boolean isCheck;

    /**
     * Reads the same IsFreeConsultation field that setFreeConsultation writes.
     */
    public boolean is_FreeConsultation() {
        return IsFreeConsultation;
    }

    public void setFreeConsultation(boolean freeConsultation) {
        IsFreeConsultation = freeConsultation;
    }

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public AstrologerEarningInr getAstrologerEarningInr() {
        return astrologerEarningInr;
    }

    public void setAstrologerEarningInr(AstrologerEarningInr astrologerEarningInr) {
        this.astrologerEarningInr = astrologerEarningInr;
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

    public String getAuditMessage() {
        return auditMessage;
    }

    public void setAuditMessage(String auditMessage) {
        this.auditMessage = auditMessage;
    }

    public boolean isCallAudited() {
        return IsCallAudited;
    }

    public void setCallAudited(boolean callAudited) {
        IsCallAudited = callAudited;
    }

    public CallCharge getCallCharge() {
        return callCharge;
    }

    public void setCallCharge(CallCharge callCharge) {
        this.callCharge = callCharge;
    }

    public Integer getCallLogId() {
        return callLogId;
    }

    public void setCallLogId(Integer callLogId) {
        this.callLogId = callLogId;
    }

    public CreatedDate getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(CreatedDate createdDate) {
        this.createdDate = createdDate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Reads the same field as getIsCallActive, and setCallActive writes it just as setIsCallActive
     * does, so either pair can be used.
     */
    public Boolean getCallActive() {
        return isCallActive;
    }

    public void setCallActive(Boolean callActive) {
        isCallActive = callActive;
    }

    public String getMonitorUcid() {
        return monitorUcid;
    }

    public void setMonitorUcid(String monitorUcid) {
        this.monitorUcid = monitorUcid;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public Integer getUserConsultationId() {
        return userConsultationId;
    }

    public void setUserConsultationId(Integer userConsultationId) {
        this.userConsultationId = userConsultationId;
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

    /**
     * Writes the same field as setCheck, so calling either one has the same effect.
     */
    public void setisCheck(Boolean isCheck) {
        this.isCheck = isCheck;
    }

    public Boolean getCheck() {
        return isCheck;
    }

    public void setCheck(Boolean isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * Returns the same value as getCallActive, including null when IsCallActive was absent.
     */
    public Boolean getIsCallActive() {
        return isCallActive;
    }

    public void setIsCallActive(Boolean isCallActive) {
        this.isCallActive = isCallActive;
    }

    /**
     * Returns the same value as getCheck, which is null until a setter has been called.
     */
    public Boolean getIsCheck() {
        return isCheck;
    }
}
