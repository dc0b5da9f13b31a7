package com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type ApicallInterface names for this endpoint's body: the user's tarot card requests (with
 * the deck size to lay out), with the reply's message and status.
 */
public class TarotListMainResponse {
    @SerializedName("Data")
    @Expose
    private Data data;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("Status")
    @Expose
    private String status;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
