/*
 * Gson model for the birth-details response envelope: a Status string, a Message and a Data
 * payload parsed into BaseMatchmakingBirthDetailsResponse. ApiCallMatchmakingBirthDetails passes
 * this object to its listener on a successful HTTP response.
 */
package com.telvavia.phone.advice.matchmaking.apicall.beandatamatchmakingbirthdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataMatchMackingBirthDetail {

    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Data")
    @Expose
    private BaseMatchmakingBirthDetailsResponse data;

    public BaseMatchmakingBirthDetailsResponse getData() {
        return this.data;
    }

    public Object getMessage() {
        return this.message;
    }

    public String getStatus() {
        return this.status;
    }

    public void setData(BaseMatchmakingBirthDetailsResponse data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
