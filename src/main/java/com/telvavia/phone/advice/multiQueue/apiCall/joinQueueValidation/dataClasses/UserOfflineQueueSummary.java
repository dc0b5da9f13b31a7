/*
 * Uses the same JSON keys as UserNormalQueueSummary, here for the offline queue: position, waiting
 * time, their string forms and talk time, each with a getter and setter.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserOfflineQueueSummary implements Serializable {

    /**
     * A boxed Integer, unlike in UserNormalQueueSummary, so a missing key leaves null and
     * getNormalQueueNumber() can return null. Unboxing it into an int throws NullPointerException.
     */
    @Expose
    @SerializedName("normalQueueNumber")
    private Integer normalQueueNumber;
    @Expose
    @SerializedName("normalQueueWaitTime")
    private Integer normalQueueWaitTime;
    @Expose
    @SerializedName("strNormalQueueNumber")
    private String strNormalQueueNumber;
    @Expose
    @SerializedName("strNormalQueueWaitTime")
    private String strNormalQueueWaitTime;
    /**
     * Still a primitive int, so talkTime reads 0 when absent rather than null.
     */
    @Expose
    @SerializedName("talkTime")
    private int talkTime;

    public Integer getNormalQueueNumber() {
        return normalQueueNumber;
    }

    public Integer getNormalQueueWaitTime() {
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

    public void setNormalQueueNumber(Integer normalQueueNumber) {
        this.normalQueueNumber = normalQueueNumber;
    }

    public void setNormalQueueWaitTime(Integer normalQueueWaitTime) {
        this.normalQueueWaitTime = normalQueueWaitTime;
    }

    /**
     * Sets only the string form; normalQueueNumber is left as it was.
     */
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
