/*
 * Top-level reply that Gson fills for the love compatibility call. Its Status is compared with
 * "success" ignoring case, Data holds the entries, and Message may be any JSON type.
 */
package com.telvavia.phone.advice.horoscope.apicall.getlovecompatibility.getlovecompatibilitybeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class lovecompatibilityApiResponse {
    @SerializedName("Data")
    @Expose
    private List<DataLoveCompatibility> data = null;
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public List<DataLoveCompatibility> getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<DataLoveCompatibility> data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
