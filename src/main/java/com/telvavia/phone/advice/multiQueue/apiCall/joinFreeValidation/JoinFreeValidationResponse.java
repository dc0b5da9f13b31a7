/*
 * Top-level body of a successful validation reply. It wraps the data object with the reply's
 * isSuccess flag, message text and a separate success string.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinFreeValidation;

import com.google.gson.annotations.SerializedName;

public class JoinFreeValidationResponse {
    @SerializedName("data")
    private Data data;
    @SerializedName("isSuccess")
    private boolean isSuccess;
    @SerializedName("message")
    private String message;
    /**
     * Read from its own JSON key as a String, separate from the boolean isSuccess, so the two can
     * differ.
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
