/*
 * Outer envelope of the feedback reply: Gson fills the feedback data from "Data" and the server's
 * text from "Message".
 */
package com.telvavia.phone.advice.apicall.feedbackapicall.feedbackbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackApimain {

    @SerializedName("Data")
    @Expose
    private Data data;
    @SerializedName("Message")
    @Expose
    private String message;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
