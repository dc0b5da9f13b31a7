package com.telvavia.phone.advice.calrolix.apicall.kundliascendant.beandatakundliascedantreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "Data" part of the ascendant report reply.
 */
public class BaseAscendantReportModel {
    @SerializedName("asc_report")
    @Expose
    private AscReport ascReport;

    public AscReport getAscReport() {
        return ascReport;
    }
}
