/*
 * Response envelope with the same Data, Message and Status keys as
 * MainDataMatchMackingAstroDetail, but with Data typed as BaseMatchmakingAstroDetails, so Gson can
 * parse the same astro-details JSON into either class. Message is an untyped Object and Status is
 * a String.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingastrodetails.beandatamatchamkingastrodetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchMakingAstroDetail {
    @SerializedName("Data")
    @Expose
    private BaseMatchmakingAstroDetails data;
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public BaseMatchmakingAstroDetails getData() {
        return data;
    }

    public void setData(BaseMatchmakingAstroDetails data) {
        this.data = data;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
