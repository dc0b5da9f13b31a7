/*
 * Holds the leave-chat reply, which carries only Message and Status and has no Data part.
 */
package com.telvavia.phone.advice.apicall.sendbirdleavechatapi.sendBirdLeaveChatBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the leave-chat answer.
 */
public class SendBirdLeaveChatMainResponse {
    /**
     * Null when the reply omits Message, so show it only after a check.
     */
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
