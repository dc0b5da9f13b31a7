package com.telvavia.phone.advice.apicall.loginuser.loginbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Why a sign-in failed: a code for the screen's branch, and a title and text for the user.
 */
public class Error {

    @SerializedName("ErrorCode")
    @Expose
    private int errorCode;
    @SerializedName("UserTitle")
    @Expose
    private String userTitle;
    @SerializedName("UserMessage")
    @Expose
    private String userMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public String getUserMessage() {
        return userMessage;
    }
}
