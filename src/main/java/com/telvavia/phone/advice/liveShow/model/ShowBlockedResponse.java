package com.telvavia.phone.advice.liveShow.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The blocked-user check of a live show: the user's flags for the show (blocked, liked) under
 * Data, and the server's Message. Absent keys leave them null.
 */
public class ShowBlockedResponse {

    @Expose
    @SerializedName("Data")
    private Data data;

    @Expose
    @SerializedName("Message")
    private String message;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
