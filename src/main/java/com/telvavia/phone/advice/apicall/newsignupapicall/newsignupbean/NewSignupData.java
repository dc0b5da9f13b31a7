/*
 * Gson model of a sign-up reply with Data, Message and Status keys; Data is the Data class of this
 * package, read only through getData.
 */
package com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the sign-up response.
 */
public class NewSignupData {
    /**
     * Null when the key is missing.
     */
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
