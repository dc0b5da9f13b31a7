/*
 * Gson fills these fields by their SerializedName keys; a key absent from the JSON leaves its
 * getter returning null.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamviewcount.livestreamapicountbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The viewer-count answer: its Data (the counts), Message and Status. */
public class LiveStreamViewerCountMainResponse {
    @SerializedName("Data")
    @Expose
    private LiveStreamUserCountData data;
    /**
     * Typed Object, so Gson keeps whatever JSON shape arrives; callers must check its type before
     * use.
     */
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public LiveStreamUserCountData getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
