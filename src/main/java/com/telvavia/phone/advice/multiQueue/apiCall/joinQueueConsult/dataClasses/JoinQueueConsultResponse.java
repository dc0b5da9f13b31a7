/*
 * Top-level Gson model of the join-queue consultation body that JoinQueueConsultApiCall hands to
 * its listener on success.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.dataClasses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JoinQueueConsultResponse implements Serializable {

    @SerializedName("data")
    private DataClass data;

    @SerializedName("isSuccess")
    private boolean isSuccess;

    @SerializedName("message")
    private String message;

    /**
     * Mapped as a String, unlike the "success" object inside DataClass, so a JSON object under
     * this key would fail to parse.
     */
    @SerializedName("success")
    private String success;

    public DataClass getData() {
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

    public void setData(DataClass data) {
        this.data = data;
    }

    public void setIsSuccess(boolean success) {
        isSuccess = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
