/*
 * Holds one parsed chat history reply; Gson fills Data, Message and Status, and callers reach the
 * history through getData.
 */
package com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistorybean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the chat history answer.
 */
public class ChatHistoryMainData {
    /**
     * Null when the reply has no Data key.
     */
    @SerializedName("Data")
    @Expose
    private ChatHistoryData data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public ChatHistoryData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
