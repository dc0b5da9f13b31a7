/*
 * Gson model for the go-live stream response: a message, a status string and a list of astrologer
 * stream entries read from the "Data" key.
 */
package com.telvavia.phone.advice.liveShow.apiCall.liveShowGoLive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBean;

import java.util.List;

public class GoLiveStreamApiMainResponse {

    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Stays null when the response has no "Data" key. Gson fills it from the JSON array, and
     * setList can replace it.
     */
    @SerializedName("Data")
    @Expose
    private List<LiveStreamAstrologerBean> list = null;

    public List<LiveStreamAstrologerBean> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setList(List<LiveStreamAstrologerBean> list) {
        this.list = list;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
