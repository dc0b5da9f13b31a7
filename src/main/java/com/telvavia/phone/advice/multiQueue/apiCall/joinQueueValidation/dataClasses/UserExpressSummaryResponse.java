/*
 * Holds the user's express-queue position and waiting time, each kept both as an int and as a
 * string from the response, plus two talk-time texts. JoinQueueValidationSummary holds it as its
 * express queue summary.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserExpressSummaryResponse implements Serializable {

    /**
     * A primitive, so 0 when the key is absent.
     */
    @SerializedName("expressQueueNumber")
    private int expressQueueNumber;
    @SerializedName("expressWaitingTime")
    private int expressWaitingTime;
    @SerializedName("strExpressQueueNumber")
    private String strExpressQueueNumber;
    @SerializedName("strExpressWaitingTime")
    private String strExpressWaitingTime;
    @SerializedName("talkTimeAllEpass")
    private String talkTimeAllEpass;
    @SerializedName("talkTimePartialEpass")
    private String talkTimePartialEpass;

    public int getExpressQueueNumber() {
        return expressQueueNumber;
    }

    public int getExpressWaitingTime() {
        return expressWaitingTime;
    }

    public String getStrExpressQueueNumber() {
        return strExpressQueueNumber;
    }

    public String getStrExpressWaitingTime() {
        return strExpressWaitingTime;
    }

    public String getTalkTimeAllEpass() {
        return talkTimeAllEpass;
    }

    public String getTalkTimePartialEpass() {
        return talkTimePartialEpass;
    }

    /**
     * The only setter. It replaces the string form alone, so strExpressQueueNumber can stop
     * matching expressQueueNumber after a call.
     */
    public void setStrExpressQueueNumber(String strExpressQueueNumber) {
        this.strExpressQueueNumber = strExpressQueueNumber;
    }
}
