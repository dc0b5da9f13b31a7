package com.telvavia.phone.advice.loginsignup.apicall.accountactivation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error part of an account activation answer (DataResponseActivation.getError): its code and the
 * title and message meant for the user.
 */
public class ErrorResponse {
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
