/*
 * Top-level body that JoinFreeQueueConsultApiCall receives on a successful reply. It wraps the
 * data object together with the reply's isSuccess flag, message text and a separate success
 * string.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinFreeQueueConsult;

import com.google.gson.annotations.SerializedName;

public class JoinFreeConsultationResponse {
    @SerializedName("data")
    private Data data;
    @SerializedName("isSuccess")
    private boolean isSuccess;
    @SerializedName("message")
    private String message;
    /**
     * This success key is a String, separate from the boolean isSuccess above, and each is read
     * from its own JSON key.
     */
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
