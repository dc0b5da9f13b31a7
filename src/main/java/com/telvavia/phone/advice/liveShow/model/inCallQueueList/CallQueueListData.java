/*
 * Gson fills this class from the queue-list reply's "Data" object, with read-only access to the
 * current queue number, an already-in-queue flag, an untyped error value and the list of queued
 * entries.
 */
package com.telvavia.phone.advice.liveShow.model.inCallQueueList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.liveShow.model.MainQueueListData;

import java.io.Serializable;
import java.util.List;

public class CallQueueListData implements Serializable {

    /**
     * Gson reads this field only from the key "AlreayInQueue", exactly as written, and leaves it
     * false when that key is absent.
     */
    @SerializedName("AlreayInQueue")
    @Expose
    private boolean alreadyInQueue;

    @SerializedName("CurrentQueueNumber")
    @Expose
    private int currentQueueNumber;

    @SerializedName("Error")
    @Expose
    private Object error;

    @SerializedName("QueuedDetail")
    @Expose
    private List<MainQueueListData> queuedDetail;

    public int getCurrentQueueNumber() {
        return currentQueueNumber;
    }

    public Object getError() {
        return error;
    }

    public List<MainQueueListData> getQueuedDetail() {
        return queuedDetail;
    }

    public boolean isAlreadyInQueue() {
        return alreadyInQueue;
    }
}
