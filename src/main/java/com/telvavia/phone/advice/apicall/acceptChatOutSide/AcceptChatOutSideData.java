/*
 * Holds one JSON object as Gson reads and writes it. Each field is bound to a capitalized JSON key
 * by @SerializedName, and the MaxDuration key is parsed into a nested MaxDurationOutSideChat. The
 * getters and setters only store and return values, with no checks and no required call order.
 * Every field is a boxed or object type, so any key missing from the JSON leaves its field null.
 */
package com.telvavia.phone.advice.apicall.acceptChatOutSide;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptChatOutSideData {

    /**
     * Key matching is case-sensitive, so JSON that sends astrologerChatId in lower camel case
     * would leave this field null.
     */
    @SerializedName("AstrologerChatId")
    @Expose
    private String astrologerChatId;
    /**
     * The login and log ids are Integer, so a JSON number with a fraction or outside int range
     * makes Gson throw while parsing rather than truncating it.
     */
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
     * These flags stay null when their key is absent, so code that unboxes a getter result, for
     * example in an if test, throws NullPointerException.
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
     * Gson fills this nested object from the JSON value under MaxDuration; a null or missing value
     * leaves it null, so chained calls such as getMaxDuration().getValue() need a null check.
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
     * Setters store the reference as given, with no validation, and under Gson's default a field
     * set to null is left out of serialized output.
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
