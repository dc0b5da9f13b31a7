package com.telvavia.phone.advice.apicall.chatreviewapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Why a review was refused, as a text for the user.
 */
public class ReviewError {

    @SerializedName("UserMessage")
    @Expose
    private String userMessage;

    public String getUserMessage() {
        return userMessage;
    }
}
