package com.telvavia.phone.advice.multiQueue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for this endpoint's reply under the capitalised keys; a key missing from the
 * response leaves its field null.
 */
public class CommonErrorClass {
    @SerializedName("ErrorUserTitle")
    @Expose
    private String errorUserTitle;

    @SerializedName("ErrorUserMessage")
    @Expose
    private String errorUserMessage;

    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;

    public String getErrorUserTitle() {
        return errorUserTitle;
    }

    public String getErrorUserMessage() {
        return errorUserMessage;
    }

    /** Null when the reply carries no ErrorCode. */
    public Integer getErrorCode() {
        return errorCode;
    }
}
