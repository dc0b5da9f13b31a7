/*
 * Holds one parsed user completeness reply whose Data is a UserCompleteness object, with Message
 * and Status beside it.
 */
package com.telvavia.phone.advice.apicall.usercompletenessapicall.usercompletenessbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the user completeness answer.
 */
public class UserCompletenessMain {
    /**
     * Null when the reply omits Data.
     */
    @SerializedName("Data")
    @Expose
    private UserCompleteness data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public UserCompleteness getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
