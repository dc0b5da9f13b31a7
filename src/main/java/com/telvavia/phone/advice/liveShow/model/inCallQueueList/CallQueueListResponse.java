/*
 * Gson fills this class from the queue-list reply: a status string, a message and the nested
 * CallQueueListData. Any key that is missing from the JSON leaves its field null.
 */
package com.telvavia.phone.advice.liveShow.model.inCallQueueList;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CallQueueListResponse implements Serializable {

    @SerializedName("Data")
    private CallQueueListData data;
    @SerializedName("Message")
    private String message;
    @SerializedName("Status")
    private String status;

    public CallQueueListData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
