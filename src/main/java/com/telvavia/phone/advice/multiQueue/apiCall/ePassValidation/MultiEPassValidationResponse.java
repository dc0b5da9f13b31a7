/*
 * Outer Gson envelope of an e-pass validation reply, passed whole to the listener: the Data
 * payload, the isSuccess flag, a message, and success held as a string. Absent keys leave null or
 * false.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation;

import com.google.gson.annotations.SerializedName;

public class MultiEPassValidationResponse {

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
