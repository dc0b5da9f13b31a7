/*
 * Holds one active chat session as Gson reads it from JSON: the chat log and login identifiers,
 * the astrologer's display name and image, a nested duration object, a channel URL and two
 * chat-side user identifiers. Each @SerializedName gives the JSON key, and @Expose takes effect
 * only with a Gson configured to require it. The Integer fields are boxed, so they stay null when
 * their key is absent rather than defaulting to 0.
 */
package com.telvavia.phone.advice.apicall.activechatsession.activechatsessionbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveChatSessionData
{


    /**
     * The field name is capitalised like its key, so its setter assigns without using this.
     */
    @SerializedName("ChatLogId")
    @Expose
    private Integer ChatLogId;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("AstrologerName")
    @Expose
    private String astrologerName;
    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;
    /**
     * The Duration key holds an object, which is parsed into ChatDuration using that class's own
     * keys.
     */
    @SerializedName("Duration")
    @Expose
    private ChatDuration duration;
    @SerializedName("ChannelUrl")
    @Expose
    private String channelUrl;
    /**
     * These chat identifiers are strings, unlike the integer login identifiers above.
     */
    @SerializedName("ChatUserId")
    @Expose
    private String chatUserId;
    @SerializedName("AstrologerChatId")
    @Expose
    private String astrologerChatId;

    public Integer getChatLogId()
    {
        return ChatLogId;
    }

    public void setChatLogId(Integer chatLogId)
    {
        ChatLogId = chatLogId;
    }

    public Integer getUserLoginId()
    {
        return userLoginId;
    }

    public void setUserLoginId(Integer userLoginId)
    {
        this.userLoginId = userLoginId;
    }

    public Integer getAstrologerLoginId()
    {
        return astrologerLoginId;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId)
    {
        this.astrologerLoginId = astrologerLoginId;
    }

    public String getAstrologerName()
    {
        return astrologerName;
    }

    public void setAstrologerName(String astrologerName)
    {
        this.astrologerName = astrologerName;
    }

    public String getProfileImage()
    {
        return profileImage;
    }

    public void setProfileImage(String profileImage)
    {
        this.profileImage = profileImage;
    }

    public ChatDuration getDuration()
    {
        return duration;
    }

    public void setDuration(ChatDuration duration)
    {
        this.duration = duration;
    }

    public String getChannelUrl()
    {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl)
    {
        this.channelUrl = channelUrl;
    }

    public String getChatUserId() {
        return chatUserId;
    }

    public void setChatUserId(String chatUserId) {
        this.chatUserId = chatUserId;
    }

    public String getAstrologerChatId() {
        return astrologerChatId;
    }

    public void setAstrologerChatId(String astrologerChatId) {
        this.astrologerChatId = astrologerChatId;
    }
}
