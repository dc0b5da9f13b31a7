/*
 * Gson fills this serializable data holder from a JSON chat-status message. Each @SerializedName
 * maps a capitalized JSON key such as "ChatLogId" onto a private field, so the Java field names
 * never have to match the message. Each getter and setter reads or writes exactly one field, with
 * no checks and no link between fields. A key missing from the JSON leaves its field at the Java
 * default: null for strings, 0 for ints and false for booleans. Implementing Serializable lets a
 * whole instance pass through standard Java serialization.
 */
package com.telvavia.phone.advice.multiQueue;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatStatusPusherResponse implements Serializable {
    @SerializedName("SendbirdUserId")
    private String sendbirdUserId;

    @SerializedName("SendbirdAstroId")
    private String sendbirdAstroId;

    @SerializedName("IsAstrologerAccepted")
    private boolean isAstrologerAccepted;

    /**
     * Kept as text exactly as received, because nothing in this class parses it into a number or a
     * time.
     */
    @SerializedName("MaxDuration")
    private String maxDuration;

    /**
     * Stays 0 when the key is absent, so a 0 here cannot be told apart from a missing id.
     */
    @SerializedName("ChatLogId")
    private int chatLogId;

    @SerializedName("IsChatEnded")
    private boolean isChatEnded;

    @SerializedName("AstrologerName")
    private String astrologerName;

    @SerializedName("AstrologerProfileImage")
    private String astrologerProfileImage;

    @SerializedName("ChannelUrl")
    private String channelUrl;

    @SerializedName("UserName")
    private String userName;

    /**
     * Like userLoginId, this is a plain int that defaults to 0 when the key is missing.
     */
    @SerializedName("AstrologerLoginId")
    private int astrologerLoginId;

    @SerializedName("UserLoginId")
    private int userLoginId;

    /**
     * The JSON key "IsUserAccepted" fills the field userAccepted, while "IsAstrologerAccepted"
     * keeps its "is" prefix in the field name; the annotation alone decides the mapping.
     */
    @SerializedName("IsUserAccepted")
    private boolean userAccepted;

    public boolean isAstrologerAccepted() {
        return isAstrologerAccepted;
    }

    /**
     * The setter drops the "is" prefix but assigns the field isAstrologerAccepted, which is the
     * same field the getter above returns.
     */
    public void setAstrologerAccepted(boolean astrologerAccepted) {
        isAstrologerAccepted = astrologerAccepted;
    }

    public String getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(String maxDuration) {
        this.maxDuration = maxDuration;
    }

    public int getChatLogId() {
        return chatLogId;
    }

    public void setChatLogId(int chatLogId) {
        this.chatLogId = chatLogId;
    }

    public boolean isChatEnded() {
        return isChatEnded;
    }

    public void setChatEnded(boolean chatEnded) {
        isChatEnded = chatEnded;
    }

    public String getAstrologerName() {
        return astrologerName;
    }

    public void setAstrologerName(String astrologerName) {
        this.astrologerName = astrologerName;
    }

    public String getAstrologerProfileImage() {
        return astrologerProfileImage;
    }

    public void setAstrologerProfileImage(String astrologerProfileImage) {
        this.astrologerProfileImage = astrologerProfileImage;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public void setAstrologerLoginId(int astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public int getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(int userLoginId) {
        this.userLoginId = userLoginId;
    }

    public boolean isUserAccepted() {
        return userAccepted;
    }

    public void setUserAccepted(boolean userAccepted) {
        this.userAccepted = userAccepted;
    }

    public String getSendbirdUserId() {
        return sendbirdUserId;
    }

    public void setSendbirdUserId(String sendbirdUserId) {
        this.sendbirdUserId = sendbirdUserId;
    }

    public String getSendbirdAstroId() {
        return sendbirdAstroId;
    }

    public void setSendbirdAstroId(String sendbirdAstroId) {
        this.sendbirdAstroId = sendbirdAstroId;
    }
}
