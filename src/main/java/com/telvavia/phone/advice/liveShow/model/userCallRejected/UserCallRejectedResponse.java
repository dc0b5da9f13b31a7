/*
 * Gson fills this envelope from a rejected-call reply, pairing a status string and an Object-typed
 * message with the nested rejected-call Data.
 */
package com.telvavia.phone.advice.liveShow.model.userCallRejected;

import com.google.gson.annotations.SerializedName;

public class UserCallRejectedResponse {

    @SerializedName("Data")
    private Data data;
    @SerializedName("Message")
    private Object message;
    @SerializedName("Status")
    private String status;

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
