/*
 * Carries the error block of a call-start reply: a numeric code, a type, an internal message, and
 * a title and message meant for the user. @Expose only affects a Gson built to exclude fields
 * without it; in that mode all five fields here are still read.
 */
package com.telvavia.phone.advice.liveShow.model.callInitResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorResponse implements Serializable {

    /**
     * Reads as 0 when the key is absent, so 0 cannot be told apart from a missing code.
     */
    @Expose
    @SerializedName("ErrorCode")
    private int errorCode;

    @Expose
    @SerializedName("Type")
    private String type;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("UserTitle")
    private String userTitle;

    @Expose
    @SerializedName("UserMessage")
    private String userMessage;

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
