/*
 * Gson-mapped outer body of the redial consultation reply. It is passed whole to the listener,
 * with the payload nested under the data key.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MultiQueueRedialConsultationResponse implements Serializable {

    @SerializedName("data")
    private MultiQueueRedialDataApi data;
    @SerializedName("message")
    private String message;
    /**
     * The reply has two status keys, a string "success" and a boolean "isSuccess". If "isSuccess"
     * is absent, the primitive keeps its default of false.
     */
    @SerializedName("success")
    private String success;
    @SerializedName("isSuccess")
    private boolean isSuccess;

    public MultiQueueRedialDataApi getData() {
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
