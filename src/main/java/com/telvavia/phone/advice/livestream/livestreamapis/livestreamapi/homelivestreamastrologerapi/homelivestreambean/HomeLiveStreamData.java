/*
 * Groups three sections read from the JSON keys Ongoing, PastVedio and UpComing; the ongoing and
 * past sections each wrap one LiveStreamSummary and a title. Any section missing from the JSON
 * stays null, so callers check it before reading its summary.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.homelivestreamastrologerapi.homelivestreambean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeLiveStreamData {

    @SerializedName("Ongoing")
    @Expose
    private OngoingLiveStream ongoing;
    /**
     * The annotation string PastVedio, not the field name, decides which key is read.
     */
    @SerializedName("PastVedio")
    @Expose
    private PastVideoStream pastVedio;
    @SerializedName("UpComing")
    @Expose
    private UpComingLiveStream upComing;

    public OngoingLiveStream getOngoing() {
        return ongoing;
    }

    public void setOngoing(OngoingLiveStream ongoing) {
        this.ongoing = ongoing;
    }

    public PastVideoStream getPastVedio() {
        return pastVedio;
    }

    public void setPastVedio(PastVideoStream pastVedio) {
        this.pastVedio = pastVedio;
    }

    public UpComingLiveStream getUpComing() {
        return upComing;
    }

    public void setUpComing(UpComingLiveStream upComing) {
        this.upComing = upComing;
    }

}
