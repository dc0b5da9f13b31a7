/*
 * Top-level Gson model of the active call or chat reply, wrapping a Data payload with separate
 * isSuccess, message and success keys; a missing isSuccess reads as false because the field is
 * primitive.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ActiveCallChatResponse {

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

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }
}
