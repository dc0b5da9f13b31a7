/*
 * Gson fills this read-only holder for one queued entry from the keys QueueNumber,
 * TotalQueueNumber, UserLoginId and UserName. The three int fields stay 0 when their key is
 * absent.
 */
package com.telvavia.phone.advice.liveShow.model.inCallQueueList;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QueuedDetailItem implements Serializable {

    @SerializedName("QueueNumber")
    private int queueNumber;
    @SerializedName("TotalQueueNumber")
    private int totalQueueNumber;
    @SerializedName("UserLoginId")
    private int userLoginId;
    @SerializedName("UserName")
    private String userName;

    public int getQueueNumber() {
        return queueNumber;
    }

    public int getTotalQueueNumber() {
        return totalQueueNumber;
    }

    public int getUserLoginId() {
        return userLoginId;
    }

    public String getUserName() {
        return userName;
    }
}
