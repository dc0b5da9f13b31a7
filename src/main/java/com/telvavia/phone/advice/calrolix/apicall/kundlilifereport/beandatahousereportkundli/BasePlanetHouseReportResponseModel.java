package com.telvavia.phone.advice.calrolix.apicall.kundlilifereport.beandatahousereportkundli;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "Data" part of a planet's house report: the planet and the report text (HTML).
 */
public class BasePlanetHouseReportResponseModel {
    @SerializedName("planet")
    @Expose
    private String planet;

    @SerializedName("house_report")
    @Expose
    private String houseReport;

    public String getPlanet() {
        return planet;
    }

    public String getHouseReport() {
        return houseReport;
    }
}
