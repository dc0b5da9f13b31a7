/*
 * Gson-mapped conclusion of the gallaro dosha response, holding a match flag and the report text.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackinhmanglikdoshaapi.matchmackingmanglidatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Conclusion {

    /**
     * A boxed Boolean, so a missing match key yields null, which is distinct from false.
     */
    @SerializedName("match")
    @Expose
    private Boolean match;
    @SerializedName("report")
    @Expose
    private String report;

    public Boolean getMatch() {
        return match;
    }

    public void setMatch(Boolean match) {
        this.match = match;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

}
