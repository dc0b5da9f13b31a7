/*
 * Top-level reply object: Gson binds Status and Message here and parses the Data object into
 * VirtualOrderData together with its nested amounts.
 */
package com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VirtualOrderMainResponse {

    @SerializedName("Data")
    @Expose
    private VirtualOrderData data;
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public VirtualOrderData getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(VirtualOrderData data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
