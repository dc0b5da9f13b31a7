/*
 * Wraps a response in three keys: "Data" parsed into a JusPayloadData, "Status" as a String, and
 * "Message" typed as Object so that Gson accepts whatever JSON value arrives there.
 */
package com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JusPayloadMainData {
    @Expose
    @SerializedName("Data")
    private JusPayloadData data;
    /**
     * Gson fills this Object with a String, Double, list or map depending on the JSON, so readers
     * must check its type.
     */
    @Expose
    @SerializedName("Message")
    private Object message;
    @Expose
    @SerializedName("Status")
    private String status;

    public JusPayloadData getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(JusPayloadData data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
