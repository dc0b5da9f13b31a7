/*
 * Keeps only the Message and Status keys of the next-availability reply; Gson ignores any other
 * key in the JSON here, Data included.
 */
package com.telvavia.phone.advice.apicall.nextavailableastro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the astrologer's next availability answer.
 */
public class BaseAstroNextAvailable {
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
