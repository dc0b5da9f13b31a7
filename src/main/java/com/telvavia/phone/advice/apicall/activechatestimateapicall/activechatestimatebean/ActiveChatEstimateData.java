/*
 * Holds one active-chat estimate that Gson decodes from JSON. Each private field is bound to a
 * capitalised key through @SerializedName, and the nested Duration object is decoded into
 * ChatDuration. Values are read and written only through plain getters and setters.
 */
package com.telvavia.phone.advice.apicall.activechatestimateapicall.activechatestimatebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveChatEstimateData {
    @SerializedName("AstrologerChatId")
    @Expose
    private String astrologerChatId;
    /**
     * Login ids and ChatLogId are boxed Integers, so a missing key leaves null, and unboxing that
     * null throws a NullPointerException.
     */
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("AstrologerName")
    @Expose
    private String astrologerName;
    @SerializedName("ChannelUrl")
    @Expose
    private String channelUrl;
    @SerializedName("ChatLogId")
    @Expose
    private Integer chatLogId;
    @SerializedName("ChatUserId")
    @Expose
    private String chatUserId;
    /**
     * Stays null when the JSON has no Duration object, so callers must check it before reading its
     * strings.
     */
    @SerializedName("Duration")
    @Expose
    private ChatDuration duration;
    /**
     * Stored exactly as received; nothing here checks its form.
     */
    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;

    /**
     * Gson uses a no-argument constructor when one exists, so every field starts null and is then
     * filled from whichever JSON keys are present.
     */
    public ActiveChatEstimateData() {

    }

    public String getAstrologerChatId() {
        return astrologerChatId;
    }

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public String getAstrologerName() {
        return astrologerName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public Integer getChatLogId() {
        return chatLogId;
    }

    public String getChatUserId() {
        return chatUserId;
    }

    public ChatDuration getDuration() {
        return duration;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public void setAstrologerChatId(String astrologerChatId) {
        this.astrologerChatId = astrologerChatId;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public void setAstrologerName(String astrologerName) {
        this.astrologerName = astrologerName;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public void setChatLogId(Integer chatLogId) {
        this.chatLogId = chatLogId;
    }

    public void setChatUserId(String chatUserId) {
        this.chatUserId = chatUserId;
    }

    public void setDuration(ChatDuration duration) {
        this.duration = duration;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }
}
