/*
 * Read-only holder of the ascendant and report strings that Gson fills from the reply; a key
 * absent from the JSON makes its getter return null.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundliascendant.beandatakundliascedantreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The ascendant sign and its report text (HTML).
 */
public class AscReport {
    @SerializedName("ascendant")
    @Expose
    private String ascendant;

    @SerializedName("report")
    @Expose
    private String report;

    public String getAscendant() {
        return ascendant;
    }

    public String getReport() {
        return report;
    }
}
