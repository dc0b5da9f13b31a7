/*
 * Queue entry for a live show. Server fields come from the capitalized JSON keys, and four more
 * fields hold call timing and whether this entry's call is running. The class is Serializable so a
 * whole entry can be written out. Every field except the running flag, which has setRunningCall,
 * has a setter named after it, so entries can be built or updated locally.
 */
package com.telvavia.phone.advice.liveShow.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MainQueueListData  implements Serializable {

    @Expose
    @SerializedName("UserLoginId")
    private int UserLoginId;

    @Expose
    @SerializedName("QueueNumber")
    private int QueueNumber;

    /**
     * WaitTime is kept as a string; no parsing happens in this class.
     */
    @Expose
    @SerializedName("WaitTime")
    private String WaitTime;

    @Expose
    @SerializedName("QueueId")
    private int QueueId;

    @Expose
    @SerializedName("UserName")
    private String UserName;

    @Expose
    @SerializedName("QueueStatusId")
    private int QueueStatusId;

    private boolean isRunningCall;
    /**
     * Plain ints whose unit this class does not fix, so code that reads and code that writes them
     * must agree on one.
     */
    private int callStartTime;
    private int callMaxTime;
    private int callGraceTime;

    public int getCallGraceTime() {
        return callGraceTime;
    }

    public int getCallMaxTime() {
        return callMaxTime;
    }

    public int getCallStartTime() {
        return callStartTime;
    }

    public int getQueueId() {
        return QueueId;
    }

    public int getQueueNumber() {
        return QueueNumber;
    }

    public int getQueueStatusId() {
        return QueueStatusId;
    }

    public int getUserLoginId() {
        return UserLoginId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getWaitTime() {
        return WaitTime;
    }

    public boolean isRunningCall() {
        return isRunningCall;
    }

    public void setCallGraceTime(int callGraceTime) {
        this.callGraceTime = callGraceTime;
    }

    public void setCallMaxTime(int callMaxTime) {
        this.callMaxTime = callMaxTime;
    }

    public void setCallStartTime(int callStartTime) {
        this.callStartTime = callStartTime;
    }

    public void setQueueId(int queueId) {
        QueueId = queueId;
    }

    public void setQueueNumber(int queueNumber) {
        QueueNumber = queueNumber;
    }

    public void setQueueStatusId(int queueStatusId) {
        QueueStatusId = queueStatusId;
    }

    public void setRunningCall(boolean runningCall) {
        isRunningCall = runningCall;
    }

    public void setUserLoginId(int userLoginId) {
        UserLoginId = userLoginId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setWaitTime(String waitTime) {
        WaitTime = waitTime;
    }
}
