/*
 * Wraps the reason-list reply: Gson fills the "Data" array of DelDeactReasonData entries, a
 * "Message" and a "Status" string, and DelDeactReasonapi hands the whole object to its listener.
 */
package com.telvavia.phone.advice.apicall.deletedeactivate.deldeactreasonbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DelDeactReasonMain implements Serializable {
    private static final long serialVersionUID = 1828949542221888750L;

    @SerializedName("Data")
    @Expose
    private List<DelDeactReasonData> data = null;
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;


    public List<DelDeactReasonData> getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }


    public void setData(List<DelDeactReasonData> data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
