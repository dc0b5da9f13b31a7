/*
 * Carries the concluding part of the result: a report string and a status flag, each read by Gson
 * from the matching JSON key.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingashtakootpointsapi.ashakootpointdatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Conclusion
{
    @SerializedName("report")
    @Expose
    private String report;
    /**
     * Boolean wrapper, so an absent status key leaves null rather than false; test it with
     * Boolean.TRUE.equals.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    public String getReport() {
        return report;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
