/*
 * Gson-mapped conclusion block of the match report. It carries the match_report text as a single
 * string, or null when the key is absent.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingreport.matchmackingreportbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Conclusion {

    @SerializedName("match_report")
    @Expose
    private String matchReport;

    public String getMatchReport() {
        return matchReport;
    }

    public void setMatchReport(String matchReport) {
        this.matchReport = matchReport;
    }

}
