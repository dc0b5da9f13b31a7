/*
 * Carries the error block of a call-now reply: code, type, internal message, and a title and
 * message for the user. It has the same keys as the call-start ErrorResponse, but it is not
 * Serializable and has no @Expose marks.
 */
package com.telvavia.phone.advice.liveShow.model.callNowInitResponse;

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
     * Reads as 0 when "ErrorCode" is absent.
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
