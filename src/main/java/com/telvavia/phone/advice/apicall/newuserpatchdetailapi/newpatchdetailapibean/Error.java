/*
 * Gson model of a patch error: a numeric ErrorCode plus Message and UserMessage texts; all three
 * are null when their keys are absent.
 */
package com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error part of a patch answer; it shadows java.lang.Error inside this package.
 */
public class Error {
    /**
     * Boxed, so compare with equals, or unbox only after a null check.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("UserMessage")
    @Expose
    private String userMessage;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getUserMessage() {
        return userMessage;
    }
}
