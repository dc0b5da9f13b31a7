/*
 * Gson model for the join-queue reply, mapping only its "Message" text; Gson skips any other key.
 */
package com.telvavia.phone.advice.apicall.joinqueueapicall.joinqueuebeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JoinQueueMainResponse {

    @SerializedName("Message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
