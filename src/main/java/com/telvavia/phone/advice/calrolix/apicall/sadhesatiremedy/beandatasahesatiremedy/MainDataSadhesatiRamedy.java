/*
 * Gson model for the sadhesati remedy response envelope: "Data" maps to a
 * BaseSadhesatiRemedyResponseModel, "Message" to an untyped Object and "Status" to a string.
 * ApiCallSadhesatiRemedyDetails hands this object to its listener without reading Status.
 */
package com.telvavia.phone.advice.calrolix.apicall.sadhesatiremedy.beandatasahesatiremedy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataSadhesatiRamedy {
    @SerializedName("Data")
    @Expose
    private BaseSadhesatiRemedyResponseModel data;
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public BaseSadhesatiRemedyResponseModel getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(BaseSadhesatiRemedyResponseModel data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
