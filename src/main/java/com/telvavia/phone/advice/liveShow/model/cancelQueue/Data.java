/*
 * Holds the data of a cancel-queue reply: the current queue number after the cancellation and the
 * remaining queue entries as MainQueueListData. When the request fails, it holds an Error.
 */
package com.telvavia.phone.advice.liveShow.model.cancelQueue;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.liveShow.model.MainQueueListData;

import java.util.List;

public class Data {

    /**
     * Reads as 0 when the key is absent.
     */
    @SerializedName("CurrentQueueNumber")
    private int currentQueueNumber;
    @SerializedName("QueuedDetail")
    private List<MainQueueListData> queuedDetail;

    /**
     * Refers to the same-package Error class, which shadows java.lang.Error here.
     */
    @SerializedName("Error")
    private Error error;

    public Error getError() {
        return error;
    }

    public int getCurrentQueueNumber() {
        return currentQueueNumber;
    }

    public List<MainQueueListData> getQueuedDetail() {
        return queuedDetail;
    }
}
