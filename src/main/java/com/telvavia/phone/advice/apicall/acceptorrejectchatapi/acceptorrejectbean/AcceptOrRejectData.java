/*
 * Holds one chat record that Gson decodes from JSON. Each private field is bound to a capitalised
 * JSON key through @SerializedName, and the nested MaxDuration object is decoded into its own
 * bean. Callers read and write the values only through plain getters and setters, which do no
 * checks and no conversion.
 */
package com.telvavia.phone.advice.apicall.acceptorrejectchatapi.acceptorrejectbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptOrRejectData {

    /**
     * Ids come in two kinds. The chat ids and the chat room id are kept as strings, while the
     * login ids and ChatLogId are boxed Integers, so a key missing from the JSON leaves the field
     * null rather than zero.
     */
    @SerializedName("AstrologerChatId")
    @Expose
    private String astrologerChatId;
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("AstrologerName")
    @Expose
    private String astrologerName;
    @SerializedName("ChannelName")
    @Expose
    private String channelName;
    @SerializedName("ChannelUrl")
    @Expose
    private String channelUrl;
    @SerializedName("ChatLogId")
    @Expose
    private Integer chatLogId;
    @SerializedName("ChatRoomId")
    @Expose
    private String chatRoomId;
    /**
     * The three flags are boxed Booleans, so an absent key gives null. A caller that unboxes one,
     * for example in an if condition, gets a NullPointerException instead of false.
     */
    @SerializedName("IsAstrologerAccept")
    @Expose
    private Boolean isAstrologerAccept;
    @SerializedName("IsChatActive")
    @Expose
    private Boolean isChatActive;
    @SerializedName("IsUserAccept")
    @Expose
    private Boolean isUserAccept;
    /**
     * Decoded from a nested JSON object into MaxDuration; it stays null when the key is missing or
     * holds JSON null.
     */
    @SerializedName("MaxDuration")
    @Expose
    private MaxDuration maxDuration;
    @SerializedName("UserChatId")
    @Expose
    private String userChatId;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    @SerializedName("UserName")
    @Expose
    private String userName;

    /**
     * Getters return the stored reference as it is, so a null is passed through and no default is
     * filled in.
     */
    public String getAstrologerChatId() {
        return astrologerChatId;
    }

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public String getAstrologerName() {
        return astrologerName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public Integer getChatLogId() {
        return chatLogId;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public Boolean getIsAstrologerAccept() {
        return isAstrologerAccept;
    }

    public Boolean getIsChatActive() {
        return isChatActive;
    }

    public Boolean getIsUserAccept() {
        return isUserAccept;
    }

    public MaxDuration getMaxDuration() {
        return maxDuration;
    }

    public String getUserChatId() {
        return userChatId;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Setters overwrite the field without validation; setting null is allowed and matches what
     * Gson leaves for a missing key.
     */
    public void setAstrologerChatId(String astrologerChatId) {
        this.astrologerChatId = astrologerChatId;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public void setAstrologerName(String astrologerName) {
        this.astrologerName = astrologerName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public void setChatLogId(Integer chatLogId) {
        this.chatLogId = chatLogId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setIsAstrologerAccept(Boolean isAstrologerAccept) {
        this.isAstrologerAccept = isAstrologerAccept;
    }

    public void setIsChatActive(Boolean isChatActive) {
        this.isChatActive = isChatActive;
    }

    public void setIsUserAccept(Boolean isUserAccept) {
        this.isUserAccept = isUserAccept;
    }

    public void setMaxDuration(MaxDuration maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setUserChatId(String userChatId) {
        this.userChatId = userChatId;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
