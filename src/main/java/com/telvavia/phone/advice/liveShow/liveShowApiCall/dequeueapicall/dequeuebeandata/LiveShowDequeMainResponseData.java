package com.telvavia.phone.advice.liveShow.liveShowApiCall.dequeueapicall.dequeuebeandata;

import com.google.gson.annotations.SerializedName;

/**
 * The leave-queue reply of the live show: Status "success" when the user left the queue, Message for a toast.
 */
public class LiveShowDequeMainResponseData {

    @SerializedName("Message")
    private String message;
    @SerializedName("Status")
    private String status;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
