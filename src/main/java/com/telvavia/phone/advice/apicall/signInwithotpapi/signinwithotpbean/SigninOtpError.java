/*
 * Carries an error code with its title and message; Gson fills it from a reply, and the setters
 * let code build one without any reply.
 */
package com.telvavia.phone.advice.apicall.signInwithotpapi.signinwithotpbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error part of a sign-in answer; the login screen also builds one itself (code 108 = not registered).
 */
public class SigninOtpError {
    /**
     * Boxed Integer, so a missing ErrorCode stays null and comparing it by unboxing without a
     * check throws.
     */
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

    /**
     * Setters overwrite the field with no checks, so any value, null included, is accepted.
     */
    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }
}
