package com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level body of the queue summary response. Any key missing from the JSON leaves its field
 * null.
 */
public class GetUserQueListResponse {
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Data")
    @Expose
    private Datalist data;
    /**
     * Message is typed Object, so Gson yields a String, Double, Boolean, list or map depending on
     * the JSON value.
     */
    @SerializedName("Message")
    @Expose
    private Object message;
    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The Status
     */
    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * @return The data
     */
    public Datalist getData() {
        return data;
    }

    /**
     * @param data The Data
     */
    public void setData(Datalist data) {
        this.data = data;
    }

    /**
     * @return The message
     */
    public Object getMessage() {
        return message;
    }

    /**
     * @param message The Message
     */
    public void setMessage(Object message) {
        this.message = message;
    }

}
