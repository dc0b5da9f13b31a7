/*
 * Carries the error block of a cancel-queue reply: code, type, internal message, and a title and
 * message for the user. Its keys match the call-now Error, but it is a separate class in this
 * package.
 */
package com.telvavia.phone.advice.liveShow.model.cancelQueue;

import com.google.gson.annotations.SerializedName;

public class Error {

    @SerializedName("ErrorCode")
    private int errorCode;

    @SerializedName("Type")
    private String type;

    @SerializedName("Message")
    private String message;

    @SerializedName("UserTitle")
    private String userTitle;

    @SerializedName("UserMessage")
    private String userMessage;

    /**
     * Reads as 0 when "ErrorCode" is absent, so 0 does not prove the server sent a code.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public String getUserMessage() {
        return userMessage;
    }
}
