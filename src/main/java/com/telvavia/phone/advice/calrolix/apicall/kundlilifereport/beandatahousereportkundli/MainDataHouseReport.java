package com.telvavia.phone.advice.calrolix.apicall.kundlilifereport.beandatahousereportkundli;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for this endpoint's reply under the capitalised keys; a key missing from the
 * response leaves its field null.
 */
public class MainDataHouseReport {
    @SerializedName("Data")
    @Expose
    private BasePlanetHouseReportResponseModel data;

    public BasePlanetHouseReportResponseModel getData() {
        return data;
    }
}
