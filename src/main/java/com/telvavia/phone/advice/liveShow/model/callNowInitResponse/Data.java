/*
 * Holds the data of a call-now reply: the session id and the user's place in the queue as
 * MainQueueListData. When the server rejects the request, it holds an Error instead.
 */
package com.telvavia.phone.advice.liveShow.model.callNowInitResponse;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.liveShow.model.MainQueueListData;

public class Data {

    @SerializedName("SessionId")
    private int sessionId;

    @SerializedName("UserQueuedDetail")
    private MainQueueListData userQueuedDetail;

    /**
     * This Error is the same-package class, not java.lang.Error, because a class in the same
     * package shadows the implicit java.lang import.
     */
    @SerializedName("Error")
    private Error error;

    public Error getError() {
        return error;
    }

    /**
     * Reads as 0 when "SessionId" is absent.
     */
    public int getSessionId() {
        return sessionId;
    }

    public MainQueueListData getUserQueuedDetail() {
        return userQueuedDetail;
    }
}
