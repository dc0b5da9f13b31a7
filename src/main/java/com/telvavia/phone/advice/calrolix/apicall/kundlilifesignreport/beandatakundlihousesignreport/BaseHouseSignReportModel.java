/*
 * Gson model for the Data object of the house-sign report reply, mapping two JSON keys to strings;
 * a key absent from the reply leaves its field null.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlilifesignreport.beandatakundlihousesignreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseHouseSignReportModel {
    @SerializedName("rashi_report")
    @Expose
    private String rashiReport;
    @SerializedName("planet")
    @Expose
    private String planet;

    public String getRashiReport() {
        return rashiReport;
    }

    public void setRashiReport(String rashiReport) {
        this.rashiReport = rashiReport;
    }

    public String getPlanet() {
        return planet;
    }

    public void setPlanet(String planet) {
        this.planet = planet;
    }


}
