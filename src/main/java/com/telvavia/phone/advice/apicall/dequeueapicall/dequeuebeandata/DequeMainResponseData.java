/*
 * Gson model for the dequeue reply: a message and a status, with the status kept as a string
 * rather than a number.
 */
package com.telvavia.phone.advice.apicall.dequeueapicall.dequeuebeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DequeMainResponseData {

    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
