/*
 * Gson bean for the chart response envelope: a status string, a nested MainData holding the chart
 * list, and a message typed Object to accept any JSON shape. The list overload in
 * getChartDataInterFace builds one of these with only data set.
 */
package com.telvavia.phone.advice.calrolix.apicall.callinchartapi.chartbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChartMainData {

@SerializedName("Status")
@Expose
private String status;

@SerializedName("Data")
@Expose
private MainData data;

@SerializedName("Message")
@Expose
private Object message;

    public MainData getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(MainData data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
