package com.telvavia.phone.advice.calrolix.apicall.kundliascendant.beandatakundliascedantreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for this endpoint's reply under the capitalised keys; a key missing from the
 * response leaves its field null.
 */
public class MainDataAscReport {
    @SerializedName("Data")
    @Expose
    private BaseAscendantReportModel data;

    public BaseAscendantReportModel getData() {
        return data;
    }
}
