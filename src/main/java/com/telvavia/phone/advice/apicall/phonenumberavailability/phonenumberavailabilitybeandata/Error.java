/*
 * Holds the ErrorCode, UserTitle and UserMessage of a number check; inside this package the name
 * Error refers to this class instead of java.lang.Error.
 */
package com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Why a number can't be used, as the screens show it.
 */
public class Error {
    /**
     * Boxed, so a missing code reads as null.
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

    public String getUserTitle() {
        return userTitle;
    }

    public String getUserMessage() {
        return userMessage;
    }
}
