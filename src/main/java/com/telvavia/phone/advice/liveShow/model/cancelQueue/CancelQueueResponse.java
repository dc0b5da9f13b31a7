/*
 * Wraps the cancel-queue reply as status, message and a Data block. The Data block gives the
 * updated queue or an error.
 */
package com.telvavia.phone.advice.liveShow.model.cancelQueue;

import com.google.gson.annotations.SerializedName;

public class CancelQueueResponse {

    @SerializedName("Status")
    private String status;

    @SerializedName("Data")
    private Data data;

    /**
     * Typed Object, so Gson stores whichever JSON type the server sends, and callers must check it
     * before casting.
     */
    @SerializedName("Message")
    private Object message;


    public Data getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
