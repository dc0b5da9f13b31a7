/*
 * Gson-mapped chart with a name and the list of ChartDetail entries shown under it.
 */
package com.telvavia.phone.advice.vedicLuck.apicall.getvedicluckhighlights.beandatahighlights;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VedicLuckChart {

    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * This list stays null when the JSON lacks a ChartDetail key, and may be empty when the key
     * holds an empty array.
     */
    @SerializedName("ChartDetail")
    @Expose
    private List<ChartDetail> chartDetail = null;

    public List<ChartDetail> getChartDetail() {
        return chartDetail;
    }

    public String getName() {
        return name;
    }

    public void setChartDetail(List<ChartDetail> chartDetail) {
        this.chartDetail = chartDetail;
    }

    public void setName(String name) {
        this.name = name;
    }

}
