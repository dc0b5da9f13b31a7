/*
 * Gson fills this class from the join-queue reply's data: the current queue number, the queued
 * entries as MainQueueListData and a typed JoinQueueError. Because the error has a concrete type,
 * Gson maps its fields instead of producing a generic map.
 */
package com.telvavia.phone.advice.liveShow.model.joinQueue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.liveShow.model.MainQueueListData;

import java.util.List;

public class Data {

    @SerializedName("CurrentQueueNumber")
    @Expose
    private int currentQueueNumber;
    @SerializedName("Error")
    @Expose
    private JoinQueueError error;
    @SerializedName("QueuedDetail")
    @Expose
    private List<MainQueueListData> queuedDetail;

    public int getCurrentQueueNumber() {
        return currentQueueNumber;
    }

    public JoinQueueError getError() {
        return error;
    }

    public List<MainQueueListData> getQueuedDetail() {
        return queuedDetail;
    }
}
