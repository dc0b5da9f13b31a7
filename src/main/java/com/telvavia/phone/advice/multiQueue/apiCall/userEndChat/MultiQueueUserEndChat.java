/*
 * Top-level Gson model of the end-chat reply, which UserEndChatApiCall passes to its listener on a
 * successful HTTP response. Absent fields stay null, or false for isSuccess.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.userEndChat;

import com.google.gson.annotations.SerializedName;

public class MultiQueueUserEndChat {
    @SerializedName("data")
    private Data data;
    @SerializedName("isSuccess")
    private boolean isSuccess;
    @SerializedName("message")
    private String message;
    @SerializedName("success")
    private String success;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }
}
