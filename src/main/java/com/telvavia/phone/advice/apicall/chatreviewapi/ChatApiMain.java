/*
 * Gson envelope for a chat review reply: the "Data" object maps to ReviewDataResponse, next to
 * top-level "Message" and "Status" strings.
 */
package com.telvavia.phone.advice.apicall.chatreviewapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatApiMain
{
    @SerializedName("Data")
    @Expose
    private ReviewDataResponse reviewDataResponse;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * Status is kept as raw text; nothing here parses or checks it.
     */
    @SerializedName("Status")
    @Expose
    private String status;

    /**
     * Named after the JSON key rather than the field, and returns the ReviewDataResponse payload.
     */
    public ReviewDataResponse getData() {
        return reviewDataResponse;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(ReviewDataResponse reviewDataResponse) {
        this.reviewDataResponse = reviewDataResponse;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
