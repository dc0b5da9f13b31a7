/*
 * Holds the chat template reply; Gson turns the Data JSON array into an ArrayList of strings and
 * also fills Message and Status.
 */
package com.telvavia.phone.advice.apicall.userchattemplateapi.userchattemplatebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the chat template answer; Data is the list of ready-made messages.
 */
public class UserChatTemplateMainResponse {
    /**
     * Null when Data is absent, but an empty list when the reply sends an empty array, so callers
     * must handle both cases.
     */
    @SerializedName("Data")
    @Expose
    private ArrayList<String> data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public ArrayList<String> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
