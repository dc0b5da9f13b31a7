/*
 * Gson model of the chat part of an active session. It holds the channel URL, the chat log id, the
 * two chat-service user ids and the acceptance flags. Setters let callers update the object in
 * place after parsing.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat;

import com.google.gson.annotations.SerializedName;

public class ActiveChatSummary {

    @SerializedName("chatChannelUrl")
    private String chatChannelUrl;
    /**
     * Stored as a boxed Integer, while its getter and setter use int.
     */
    @SerializedName("chatLogId")
    private Integer chatLogId;
    /**
     * The acceptance flags are boxed, so an absent key gives null rather than false; callers that
     * test them must allow for null.
     */
    @SerializedName("isAstrologerAccept")
    private Boolean isAstrologerAccept;
    @SerializedName("isUserAccept")
    private Boolean isUserAccept;
    @SerializedName("sendbirdAstroId")
    private String sendbirdAstroId;
    @SerializedName("sendbirdUserId")
    private String sendbirdUserId;
    @SerializedName("isAudioAndImagEenable")
    private Boolean isAudioAndImagEenable = false;

    public  Boolean getAstrologerAccept() {
        return isAstrologerAccept;
    }

    public  Boolean getAudioAndImagEenable() {
        return isAudioAndImagEenable;
    }

    public  String getChatChannelUrl() {
        return chatChannelUrl;
    }

    public  int getChatLogId() {
        return chatLogId;
    }

    public  String getSendbirdAstroId() {
        return sendbirdAstroId;
    }

    public  String getSendbirdUserId() {
        return sendbirdUserId;
    }

    public  Boolean getUserAccept() {
        return isUserAccept;
    }

    public  void setAstrologerAccept(Boolean astrologerAccept) {
        isAstrologerAccept = astrologerAccept;
    }

    public  void setAudioAndImagEenable(Boolean audioAndImagEenable) {
        isAudioAndImagEenable = audioAndImagEenable;
    }

    public  void setChatChannelUrl(String chatChannelUrl) {
        this.chatChannelUrl = chatChannelUrl;
    }

    public  void setChatLogId(int chatLogId) {
        this.chatLogId = chatLogId;
    }

    public  void setSendbirdAstroId(String sendbirdAstroId) {
        this.sendbirdAstroId = sendbirdAstroId;
    }

    public  void setSendbirdUserId(String sendbirdUserId) {
        this.sendbirdUserId = sendbirdUserId;
    }

    public  void setUserAccept(Boolean userAccept) {
        isUserAccept = userAccept;
    }
}
