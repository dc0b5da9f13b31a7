/*
 * Gson model for a response envelope whose top-level JSON keys "Data", "Message" and "Status" map
 * to the three fields. Data holds a BaseRudrakshaRemedy.
 */
package com.telvavia.phone.advice.calrolix.apicall.rudraksharemedy.beandatarudraksharemedy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataRuderaksh {
    @SerializedName("Data")
    @Expose
    private BaseRudrakshaRemedy data;
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public BaseRudrakshaRemedy getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(BaseRudrakshaRemedy data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
