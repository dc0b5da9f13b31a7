package com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the top-level accept-chat reply: a success flag, a message, a success string and
 * the nested Data, all filled from JSON and read through getters.
 */
public class MultiQueueUserAcceptChat {

    @SerializedName("isSuccess")
    private boolean isSuccess;


    @SerializedName("message")
    private String message;

    @SerializedName("success")
    private String success;

    @SerializedName("data")
    private Data data;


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
