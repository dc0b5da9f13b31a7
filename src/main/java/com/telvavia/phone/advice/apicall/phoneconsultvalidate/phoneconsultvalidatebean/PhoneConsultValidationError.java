/*
 * Gson-mapped error with a numeric code, a type, a technical message, and a title and message for
 * the user. It can also be built directly with all five values at once.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneConsultValidationError {

    /**
     * A boxed Integer, so getErrorCode returns null when ErrorCode is missing, and unboxing it
     * then throws.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("UserMessage")
    @Expose
    private String userMessage;

    @SerializedName("UserTitle")
    @Expose
    private String userTitle;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    /**
     * No-argument constructor that lets Gson create the object before filling its fields from
     * JSON.
     */
    public PhoneConsultValidationError() {

    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    /**
     * Arguments run message, type, errorCode, userTitle, userMessage, which is not the field
     * order, so swapping the two user strings still compiles.
     */
    public PhoneConsultValidationError(String message, String type, Integer errorCode, String userTitle, String userMessage) {
        this.message = message;
        this.type = type;
        this.errorCode = errorCode;
        this.userTitle = userTitle;
        this.userMessage = userMessage;

    }



}
