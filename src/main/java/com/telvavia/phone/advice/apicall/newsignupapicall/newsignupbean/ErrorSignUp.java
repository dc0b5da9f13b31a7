package com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error part of a sign-up answer, shown to the user by code, title and message.
 */
public class ErrorSignUp {
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("UserTitle")
    @Expose
    private String userTitle;
    @SerializedName("UserMessage")
    @Expose
    private String userMessage;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public String getUserMessage() {
        return userMessage;
    }
}
