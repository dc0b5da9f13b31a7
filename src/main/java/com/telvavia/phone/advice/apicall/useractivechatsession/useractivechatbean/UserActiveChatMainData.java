/*
 * Holds one parsed active chat sessions reply, with Gson filling Data, Message and Status from the
 * keys in the annotations.
 */
package com.telvavia.phone.advice.apicall.useractivechatsession.useractivechatbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the user's active chat sessions answer.
 */
public class UserActiveChatMainData {
    /**
     * Stays null if the reply carries no Data, so check before reading sessions.
     */
    @SerializedName("Data")
    @Expose
    private UserActiveChatData data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public UserActiveChatData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
