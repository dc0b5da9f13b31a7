/*
 * Wraps the queue payload in an envelope that Gson parses. data holds UserAstrologerData. The
 * outcome appears twice, as a boolean isSuccess and as a string success, next to a message.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary;

import com.google.gson.annotations.SerializedName;

public class UserQueueSummaryResponse {
    @SerializedName("data")
    private UserAstrologerData data;
    @SerializedName("isSuccess")
    private boolean isSuccess;
    @SerializedName("success")
    private String success;
    @SerializedName("message")
    private String message;

    public UserAstrologerData getData() {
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
