/*
 * Gson data holder that pairs the object under the LiveStreamSummary key with the Title string.
 * The setters and getters only store and return the references, with no checks.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.homelivestreamastrologerapi.homelivestreambean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpComingLiveStream {

    /**
     * Null when the LiveStreamSummary key is absent or null in the JSON.
     */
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
