/*
 * Gson envelope for a queue summary reply: the payload in data, the isSuccess flag, a message and
 * success held as text; keys absent from the JSON leave null or false.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary;

import com.google.gson.annotations.SerializedName;

public class AstrologerQueueSummaryResponse {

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
