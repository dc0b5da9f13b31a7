/*
 * Gson-mapped holder for one active chat session between a user and an astrologer: the two login
 * ids and names, the chat log and room ids, the channel name and URL, a chat id for each side,
 * three status flags and a nested MaxDuration object. @SerializedName ties each field to its
 * capitalised JSON key, and @Expose marks every field for inclusion when Gson is built to honour
 * only exposed fields. The class holds no logic of its own; callers read and write it through
 * plain getters and setters.
 */
package com.telvavia.phone.advice.apicall.useractivechatsession.useractivechatbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.acceptorrejectchatapi.acceptorrejectbean.MaxDuration;

/**
 * Every field is a boxed type, so a key missing from the JSON leaves the field null rather than 0
 * or false, and callers must check for null before unboxing.
 */
public class UserActiveChatData {

    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("AstrologerName")
    @Expose
    private String astrologerName;
    @SerializedName("ChatLogId")
    @Expose
    private Integer chatLogId;
    @SerializedName("ChatRoomId")
    @Expose
    private String chatRoomId;
    @SerializedName("ChannelName")
    @Expose
    private String channelName;
    @SerializedName("ChannelUrl")
    @Expose
    private String channelUrl;
    @SerializedName("UserChatId")
    @Expose
    private String userChatId;
    @SerializedName("AstrologerChatId")
    @Expose
    private String astrologerChatId;
    /**
     * The three flags are read through getIsX names rather than isX; unboxing a null flag in a
     * condition such as if (getIsChatActive()) throws NullPointerException.
     */
    @SerializedName("IsChatActive")
    @Expose
    private Boolean isChatActive;
    @SerializedName("IsUserAccept")
    @Expose
    private Boolean isUserAccept;
    @SerializedName("IsAstrologerAccept")
    @Expose
    private Boolean isAstrologerAccept;
    /**
     * Uses the MaxDuration type from the accept-or-reject chat package, so this response's nested
     * object is read with that class's JSON keys.
     */
    @SerializedName("MaxDuration")
    @Expose
    private MaxDuration maxDuration;

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public String getAstrologerName() {
        return astrologerName;
    }

    public void setAstrologerName(String astrologerName) {
        this.astrologerName = astrologerName;
    }

    public Integer getChatLogId() {
        return chatLogId;
    }

    public void setChatLogId(Integer chatLogId) {
        this.chatLogId = chatLogId;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public String getUserChatId() {
        return userChatId;
    }

    public void setUserChatId(String userChatId) {
        this.userChatId = userChatId;
    }

    public String getAstrologerChatId() {
        return astrologerChatId;
    }

    public void setAstrologerChatId(String astrologerChatId) {
        this.astrologerChatId = astrologerChatId;
    }

    public Boolean getIsChatActive() {
        return isChatActive;
    }

    public void setIsChatActive(Boolean isChatActive) {
        this.isChatActive = isChatActive;
    }

    public Boolean getIsUserAccept() {
        return isUserAccept;
    }

    public void setIsUserAccept(Boolean isUserAccept) {
        this.isUserAccept = isUserAccept;
    }

    public Boolean getIsAstrologerAccept() {
        return isAstrologerAccept;
    }

    public void setIsAstrologerAccept(Boolean isAstrologerAccept) {
        this.isAstrologerAccept = isAstrologerAccept;
    }

    public MaxDuration getMaxDuration() {
        return maxDuration;
    }

    /**
     * Stores the reference as given, so later changes to that MaxDuration object show through this
     * bean.
     */
    public void setMaxDuration(MaxDuration maxDuration) {
        this.maxDuration = maxDuration;
    }
}
