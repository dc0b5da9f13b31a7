package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.homelivestreamastrologerapi.homelivestreambean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for the past-video section: one LiveStreamSummary read from the key
 * LiveStreamSummary, plus a section Title. Either field stays null when its key is missing, so
 * callers check the summary before reading from it.
 */
public class PastVideoStream {

    @SerializedName("LiveStreamSummary")
    @Expose
    private LiveStreamSummary liveStreamSummary;
    @SerializedName("Title")
    @Expose
    private String title;

    public LiveStreamSummary getLiveStreamSummary() {
        return liveStreamSummary;
    }

    public void setLiveStreamSummary(LiveStreamSummary liveStreamSummary) {
        this.liveStreamSummary = liveStreamSummary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
