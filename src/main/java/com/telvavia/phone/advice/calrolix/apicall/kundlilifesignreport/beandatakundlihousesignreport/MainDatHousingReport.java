/*
 * Top-level Gson model of the house-sign report reply with Message, Status and Data keys. Message
 * is typed Object, so Gson accepts any JSON shape there: a string becomes a String, a number a
 * Double, an object a map. Callers must check its type before use.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlilifesignreport.beandatakundlihousesignreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDatHousingReport {
    @SerializedName("Message")
    @Expose
    private Object message;
    /**
     * Kept exactly as received; ApicallHouseSignReport passes the whole object on without reading
     * this value.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Data")
    @Expose
    private BaseHouseSignReportModel data;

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

    public BaseHouseSignReportModel getData() {
        return data;
    }

    public void setData(BaseHouseSignReportModel data) {
        this.data = data;
    }
}
