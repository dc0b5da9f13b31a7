/*
 * Wraps the call-now reply as status, message and a Data block. The Data block gives the session
 * id, queue details or an error.
 */
package com.telvavia.phone.advice.liveShow.model.callNowInitResponse;

import com.google.gson.annotations.SerializedName;

public class CallNowResponse {

    @SerializedName("Status")
    private String status;

    @SerializedName("Data")
    private Data data;

    /**
     * Typed Object, so Gson fills it with whatever JSON type arrives: a string, a number, a map or
     * a list. Callers must check its type before casting.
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
