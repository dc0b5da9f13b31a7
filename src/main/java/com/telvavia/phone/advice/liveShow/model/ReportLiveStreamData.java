package com.telvavia.phone.advice.liveShow.model;

import com.google.gson.annotations.SerializedName;

/**
 * The report-live-stream reply: Status "success" when the report was taken.
 */
public class ReportLiveStreamData {

    @SerializedName("Status")
    private String status;

    public String getStatus() {
        return status;
    }
}
