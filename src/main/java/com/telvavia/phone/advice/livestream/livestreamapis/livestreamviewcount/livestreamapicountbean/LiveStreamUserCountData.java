/*
 * Gson model for one live stream's viewer data. Each field is filled from the JSON key named in
 * its @SerializedName, and a field stays null when its key is missing from the JSON.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamviewcount.livestreamapicountbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveStreamUserCountData {
    @SerializedName("AstrologerLiveStreamId")
    @Expose
    private Integer astrologerLiveStreamId;
    /**
     * Because this is a boxed Integer, getNumberOfViewer can return null, and unboxing that into
     * an int throws NullPointerException.
     */
    @SerializedName("NumberOfViewer")
    @Expose
    private Integer numberOfViewer;

    @SerializedName("VideoId")
    @Expose
    private String videoId;

    public Integer getAstrologerLiveStreamId() {
        return astrologerLiveStreamId;
    }

    public Integer getNumberOfViewer() {
        return numberOfViewer;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setAstrologerLiveStreamId(Integer astrologerLiveStreamId) {
        this.astrologerLiveStreamId = astrologerLiveStreamId;
    }

    public void setNumberOfViewer(Integer numberOfViewer) {
        this.numberOfViewer = numberOfViewer;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
