package com.telvavia.phone.advice.apicall.chathistoryapicall.chathistorybean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.astroprofileap.CreatedDate;

/**
 * One message of a past chat. UserType says who sent it and what it holds ("User", "Astrologer",
 * "UserImageFile", "AstrologerAudioFile", "SendBirdAstroTarot", ...); Message is text, HTML or a
 * tarot JSON string, and Files carries the url of an image or audio message.
 */
public class ChatHistoryMessageBean {

    @SerializedName("UserType")
    @Expose
    private String userType;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("CreatedDate")
    @Expose
    private CreatedDate createdDate;
    @SerializedName("Files")
    @Expose
    private Files files;

    public String getUserType() {
        return userType;
    }

    public String getMessage() {
        return message;
    }

    public CreatedDate getCreatedDate() {
        return createdDate;
    }

    public Files getFiles() {
        return files;
    }

    /**
     * The attachment of an image or audio message.
     */
    public static class Files {

        @SerializedName("Url")
        @Expose
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
