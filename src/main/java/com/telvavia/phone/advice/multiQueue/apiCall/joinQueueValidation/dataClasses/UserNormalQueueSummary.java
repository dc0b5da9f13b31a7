/*
 * Holds the user's normal-queue position, waiting time and talk time, with the position and wait
 * also kept as strings; every field has a getter and setter. JoinQueueValidationSummary holds it
 * as its normal queue summary.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserNormalQueueSummary implements Serializable {

    /**
     * Primitive ints read 0 when the key is missing, so a missing position looks the same as
     * position 0.
     */
    @Expose
    @SerializedName("normalQueueNumber")
    private int normalQueueNumber;
    @Expose
    @SerializedName("normalQueueWaitTime")
    private int normalQueueWaitTime;
    /**
     * The string forms are separate fields. Setting normalQueueNumber does not update
     * strNormalQueueNumber, so set both to keep them matching.
     */
    @Expose
    @SerializedName("strNormalQueueNumber")
    private String strNormalQueueNumber;
    @Expose
    @SerializedName("strNormalQueueWaitTime")
    private String strNormalQueueWaitTime;
    @Expose
    @SerializedName("talkTime")
    private int talkTime;

    public int getNormalQueueNumber() {
        return normalQueueNumber;
    }

    public int getNormalQueueWaitTime() {
        return normalQueueWaitTime;
    }

    public String getStrNormalQueueNumber() {
        return strNormalQueueNumber;
    }

    public String getStrNormalQueueWaitTime() {
        return strNormalQueueWaitTime;
    }

    public int getTalkTime() {
        return talkTime;
    }

    public void setNormalQueueNumber(int normalQueueNumber) {
        this.normalQueueNumber = normalQueueNumber;
    }

    public void setNormalQueueWaitTime(int normalQueueWaitTime) {
        this.normalQueueWaitTime = normalQueueWaitTime;
    }

    public void setStrNormalQueueNumber(String strNormalQueueNumber) {
        this.strNormalQueueNumber = strNormalQueueNumber;
    }

    public void setStrNormalQueueWaitTime(String strNormalQueueWaitTime) {
        this.strNormalQueueWaitTime = strNormalQueueWaitTime;
    }

    public void setTalkTime(int talkTime) {
        this.talkTime = talkTime;
    }
}
