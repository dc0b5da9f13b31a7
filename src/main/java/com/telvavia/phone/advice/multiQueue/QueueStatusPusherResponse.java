/*
 * Gson model of a queue-status push message; both fields are primitive ints, so any key missing
 * from the JSON reads as 0.
 */
package com.telvavia.phone.advice.multiQueue;

import com.google.gson.annotations.SerializedName;

public class QueueStatusPusherResponse {
    @SerializedName("AstrologerLoginId")
    private int astrologerLoginId;
    @SerializedName("QueueNumberChanged")
    private int queueNumberChanged;

    public int getAstrologerLoginId() {
        return astrologerLoginId;
    }
    public int getQueueNumberChanged() {
        return queueNumberChanged;
    }
}
