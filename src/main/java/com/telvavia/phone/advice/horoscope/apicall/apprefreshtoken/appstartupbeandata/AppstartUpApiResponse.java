/*
 * Top-level JSON envelope of the start-up response, filled by Gson through the SerializedName keys
 * Data, Message and Status. Message is typed Object, so Gson stores whatever JSON type arrives,
 * such as a string, map or list. Status stays a raw string.
 */
package com.telvavia.phone.advice.horoscope.apicall.apprefreshtoken.appstartupbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppstartUpApiResponse {

    @SerializedName("Data")
    @Expose
    private DataAppstartUp data;
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public DataAppstartUp getData() {
        return data;
    }

    public void setData(DataAppstartUp data) {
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
