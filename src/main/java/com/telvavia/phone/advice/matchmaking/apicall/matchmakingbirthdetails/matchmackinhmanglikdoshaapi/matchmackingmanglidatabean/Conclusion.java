/*
 * Holds a dosha match conclusion: a boxed Boolean match flag and a report text, each null when its
 * JSON key is missing.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackinhmanglikdoshaapi.matchmackingmanglidatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Conclusion {

    /**
     * Boxed Boolean keeps an absent value distinct from false; unboxing a null one in a condition
     * throws NullPointerException.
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
