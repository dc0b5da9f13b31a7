/*
 * Holds the data of a rejected-call reply: the session id plus error and queued-detail values
 * typed Object, so Gson accepts whatever JSON shape arrives in them.
 */
package com.telvavia.phone.advice.liveShow.model.userCallRejected;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Error")
    private Object error;
    @SerializedName("SessionId")
    private int sessionId;
    @SerializedName("UserQueuedDetail")
    private Object userQueuedDetail;

    public Object getError() {
        return error;
    }

    public int getSessionId() {
        return sessionId;
    }

    public Object getUserQueuedDetail() {
        return userQueuedDetail;
    }
}
