/*
 * Gson bean for the chart response's "Data" object, whose "Chart" key is a list of chartData. The
 * list is null when the key is absent.
 */
package com.telvavia.phone.advice.calrolix.apicall.callinchartapi.chartbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MainData {

@SerializedName("Chart")
@Expose
private ArrayList<chartData> chart = null;

    public ArrayList<chartData> getChart() {
        return chart;
    }

    public void setChart(ArrayList<chartData> chart) {
        this.chart = chart;
    }

}
