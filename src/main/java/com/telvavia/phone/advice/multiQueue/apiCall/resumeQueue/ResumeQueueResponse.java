/*
 * Gson-mapped outer body of the resume queue reply, passed whole to the listener. It has a nested
 * data block plus both a string and a boolean status key.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue;

import com.google.gson.annotations.SerializedName;

public class ResumeQueueResponse {
    @SerializedName("data")
    private Data data;

    @SerializedName("message")
    private String message;

    @SerializedName("success")
    private String success;

    /**
     * A missing key leaves false.
     */
    @SerializedName("isSuccess")
    private boolean isSuccess;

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
