/*
 * Gson envelope for a dasha response with "Data", "Message" and "Status" keys. Any key absent from
 * the JSON leaves its field null.
 */
package com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataMajorDasha {

    @SerializedName("Data")
    @Expose
    private MainDataDasha data;
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public MainDataDasha getData() {
        return data;
    }

    public void setData(MainDataDasha data) {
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
