/*
 * Holds one chat-consultation record from the chat-history list, filled by Gson from the JSON keys
 * in each @SerializedName. Amount, earnings, charge and creation date are nested objects of this
 * package's own types, not plain numbers or strings. Besides the server fields it carries isCheck,
 * a flag set through setisCheck. The accessors only read and write fields; no value is validated
 * or derived.
 */
package com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistorybean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatHistoryBean {
    @SerializedName("Amount")
    @Expose
    private Amount amount;
    /**
     * The key AstroCategoryNameDltd maps to astrocategoryname. The field can be renamed freely,
     * but the annotation string must keep matching the server key or the value will no longer be
     * parsed.
     */
    @SerializedName("AstroCategoryNameDltd")
    @Expose
    private String astrocategoryname;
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
    @SerializedName("ChatCharge")
    @Expose
    private ChatCharge chatCharge;
    /**
     * Ids are boxed Integers and null when their key is absent. Compare them with equals, since ==
     * on boxed values outside the small cached range compares references.
     */
    @SerializedName("ChatLogId")
    @Expose
    private Integer chatLogId;
    @SerializedName("ChatRoomId")
    @Expose
    private String chatRoomId;
    @SerializedName("CreatedDate")
    @Expose
    private CreatedDate createdDate;
    /**
     * Duration arrives as text and is stored unparsed, in whatever format the server sends.
     */
    @SerializedName("Duration")
    @Expose
    private String duration;

    /**
     * Both active flags are boxed, so a missing key gives null rather than false.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;

    @SerializedName("IsChatActive")
    @Expose
    private Boolean isChatActive;

    private Boolean isCheck;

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
     * The initializer makes a missing key read as false. Gson runs it through the implicit
     * no-argument constructor before filling fields.
     */
    @SerializedName("IsFreeConsultation")
    @Expose
    private boolean IsFreeConsultation = false;

    /**
     * This accessor has the same name as the field rather than an is- or get- form, so callers
     * must use this exact name.
     */
    public boolean IsFreeConsultation() {
        return IsFreeConsultation;
    }


    public Amount getAmount() {
        return amount;
    }

    public String getAstrocategoryname() {
        return astrocategoryname;
    }

    public AstrologerEarningInr getAstrologerEarningInr() {
        return astrologerEarningInr;
    }

    public String getAstrologerFirstName() {
        return astrologerFirstName;
    }

    public String getAstrologerLastName() {
        return astrologerLastName;
    }

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public ChatCharge getChatCharge() {
        return chatCharge;
    }

    public Integer getChatLogId() {
        return chatLogId;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public CreatedDate getCreatedDate() {
        return createdDate;
    }


    public String getDuration() {
        return duration;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsChatActive() {
        return isChatActive;
    }

    public Boolean getIsCheck() {
        return isCheck;
    }

    /**
     * The lower-case "is" sets this name apart from the other setters; it is the only place in
     * this class that assigns isCheck.
     */
    public void setisCheck(Boolean check) {
        isCheck = check;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public Integer getUserConsultationId() {
        return userConsultationId;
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

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public void setAstrocategoryname(String astrocategoryname) {
        this.astrocategoryname = astrocategoryname;
    }

    public void setAstrologerEarningInr(AstrologerEarningInr astrologerEarningInr) {
        this.astrologerEarningInr = astrologerEarningInr;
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

    public void setChatCharge(ChatCharge chatCharge) {
        this.chatCharge = chatCharge;
    }

    public void setChatLogId(Integer chatLogId) {
        this.chatLogId = chatLogId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setCreatedDate(CreatedDate createdDate) {
        this.createdDate = createdDate;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsChatActive(Boolean isChatActive) {
        this.isChatActive = isChatActive;
    }

    public void setIsFreeConsultation(boolean isFreeConsultation) {
        IsFreeConsultation = isFreeConsultation;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setUserConsultationId(Integer userConsultationId) {
        this.userConsultationId = userConsultationId;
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
