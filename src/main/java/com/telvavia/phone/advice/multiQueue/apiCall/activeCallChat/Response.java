/*
 * Gson model of the active session details: who is on each side, the consultation type, talk time
 * and duration strings, queue and redial flags, and nested call, chat and VoIP summaries. Every
 * field has a getter, and every field except talkTime has a setter, so a caller may patch the
 * object after parsing.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat;

import com.google.gson.annotations.SerializedName;

public class Response {
    /**
     * maxDuration and talkTime are kept as strings exactly as sent; nothing here parses them into
     * numbers.
     */
    @SerializedName("maxDuration")
    private String maxDuration;
    /**
     * The call and chat summaries are separate objects, and either one may be null when its key is
     * absent.
     */
    @SerializedName("activeCallSummary")
    private ActiveCallSummary activeCallSummary;
    /**
     * Ids are boxed Integers, so each one is null rather than 0 when the server omits it.
     */
    @SerializedName("userLoginId")
    private Integer userLoginId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("consultationType")
    private String consultationType;
    @SerializedName("astrologerLoginId")
    private Integer astrologerLoginId;
    @SerializedName("currency")
    private String currency;
    /**
     * The JSON key isRedial maps to the field redial; it is boxed, so isRedial() can return null
     * when the key is absent.
     */
    @SerializedName("isRedial")
    private Boolean redial;
    @SerializedName("astrologerProfileImage")
    private String astrologerProfileImage;
    /**
     * A primitive boolean, so a missing isTnbActive key reads as false, unlike the boxed flags,
     * which read as null.
     */
    @SerializedName("isTnbActive")
    private boolean isTnbActive;
    @SerializedName("callStatusId")
    private Integer callStatusId;
    @SerializedName("activeChatSummary")
    private ActiveChatSummary activeChatSummary;
    /**
     * The capitalised field name does not affect parsing, because Gson matches on the serialized
     * name isRotgActive; it is primitive, so an absent key means false.
     */
    @SerializedName("isRotgActive")
    private boolean IsRotgActive;
    @SerializedName("talkTime")
    private String talkTime;
    @SerializedName("astrologerName")
    private String astrologerName;
    /**
     * The JSON key isUserInQueue maps to userInQueue; the getter returns Boolean, so callers must
     * handle null when the key is missing.
     */
    @SerializedName("isUserInQueue")
    private Boolean userInQueue;
    @SerializedName("callSessionId")
    private Integer callSessionId;


    /**
     * The JSON key voipCallActiveResponse differs from the field and getter names; renaming the
     * field keeps parsing working, but changing this annotation stops the field from being filled.
     */
    @SerializedName("voipCallActiveResponse")
    private VoipCallResponse voipCallResponse;

    public String getMaxDuration() {
        return maxDuration;
    }

    public String getTalkTime() {
        return talkTime;
    }

    public ActiveCallSummary getActiveCallSummary() {
        return activeCallSummary;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public String getUserName() {
        return userName;
    }

    public String getConsultationType() {
        return consultationType;
    }

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAstrologerProfileImage() {
        return astrologerProfileImage;
    }

    public boolean isTnbActive() {
        return isTnbActive;
    }

    public Integer getCallStatusId() {
        return callStatusId;
    }

    public ActiveChatSummary getActiveChatSummary() {
        return activeChatSummary;
    }

    public boolean isRotgActive() {
        return IsRotgActive;
    }

    public String getAstrologerName() {
        return astrologerName;
    }

    public Boolean isUserInQueue() {
        return userInQueue;
    }

    public Integer getCallSessionId() {
        return callSessionId;
    }

    public void setCallSessionId(Integer callSessionId) {
        this.callSessionId = callSessionId;
    }

    public void setMaxDuration(String maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setActiveCallSummary(ActiveCallSummary activeCallSummary) {
        this.activeCallSummary = activeCallSummary;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setConsultationType(String consultationType) {
        this.consultationType = consultationType;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Boolean isRedial() {
        return redial;
    }

    public void setRedial(Boolean redial) {
        this.redial = redial;
    }

    public void setAstrologerProfileImage(String astrologerProfileImage) {
        this.astrologerProfileImage = astrologerProfileImage;
    }

    public void setTnbActive(boolean tnbActive) {
        isTnbActive = tnbActive;
    }

    public void setCallStatusId(Integer callStatusId) {
        this.callStatusId = callStatusId;
    }

    public void setActiveChatSummary(ActiveChatSummary activeChatSummary) {
        this.activeChatSummary = activeChatSummary;
    }

    public void setRotgActive(boolean rotgActive) {
        IsRotgActive = rotgActive;
    }


    public void setAstrologerName(String astrologerName) {
        this.astrologerName = astrologerName;
    }

    public void setUserInQueue(Boolean userInQueue) {
        this.userInQueue = userInQueue;
    }


    public VoipCallResponse getVoipCallResponse() {
        return voipCallResponse;
    }

    public void setVoipCallResponse(VoipCallResponse voipCallResponse) {
        this.voipCallResponse = voipCallResponse;
    }
}
