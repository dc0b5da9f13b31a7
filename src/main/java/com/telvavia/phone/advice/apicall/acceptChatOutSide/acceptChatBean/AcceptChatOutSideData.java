/*
 * Gson model of the data object inside an outside-chat accept response. Each private field is
 * filled from the JSON key named in its @SerializedName, and @Expose marks it for Gson setups that
 * exclude unannotated fields. All fields are boxed or object types, so a key missing from the JSON
 * leaves the field null and its getter returns null rather than a default.
 * AcceptChatOutSideApiCall reads getIsChatActive and getChatLogId to decide whether to save the
 * log id.
 */
package com.telvavia.phone.advice.apicall.acceptChatOutSide.acceptChatBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptChatOutSideData {

    /**
     * Chat ids are held as strings and login ids as Integers, each taken from its own key.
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
    /**
     * Passed to AuthUtils.saveChatLogId when IsChatActive is true, and null if the key is absent.
     */
    @SerializedName("ChatLogId")
    @Expose
    private Integer chatLogId;
    @SerializedName("ChatRoomId")
    @Expose
    private String chatRoomId;
    /**
     * The three flags below are separate Booleans, and each one is null when its key is missing.
     */
    @SerializedName("IsAstrologerAccept")
    @Expose
    private Boolean isAstrologerAccept;
    /**
     * Tested by AcceptChatOutSideApiCall to decide whether the chat log id is saved.
     */
    @SerializedName("IsChatActive")
    @Expose
    private Boolean isChatActive;
    @SerializedName("IsUserAccept")
    @Expose
    private Boolean isUserAccept;
    /**
     * A nested JSON object, parsed with the key mapping declared in MaxDurationOutSideChat.
     */
    @SerializedName("MaxDuration")
    @Expose
    private MaxDurationOutSideChat maxDuration;
    @SerializedName("UserChatId")
    @Expose
    private String userChatId;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    @SerializedName("UserName")
    @Expose
    private String userName;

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

    public MaxDurationOutSideChat getMaxDuration() {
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
     * The setters are plain assignments with no checks, and Gson sets the fields directly by
     * reflection instead of calling them.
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

    public void setMaxDuration(MaxDurationOutSideChat maxDuration) {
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
