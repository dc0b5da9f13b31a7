package com.telvavia.phone.advice.apicall.popularAstrologers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model of the popular astrologers answer shown when the user leaves a queue.
 */
public class PopularAstrologerLeaveResponse {
    @SerializedName("Data")
    @Expose
    private List<DataItem> data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public List<DataItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
