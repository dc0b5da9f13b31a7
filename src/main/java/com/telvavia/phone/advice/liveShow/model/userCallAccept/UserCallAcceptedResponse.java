/*
 * Gson fills this envelope from an accepted-call reply: a status string and the nested Data. The
 * message is typed Object, so any JSON value there, null included, still parses.
 */
package com.telvavia.phone.advice.liveShow.model.userCallAccept;

import com.google.gson.annotations.SerializedName;

public class UserCallAcceptedResponse {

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
