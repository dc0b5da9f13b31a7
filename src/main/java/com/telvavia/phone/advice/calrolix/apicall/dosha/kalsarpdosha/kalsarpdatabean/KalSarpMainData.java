package com.telvavia.phone.advice.calrolix.apicall.dosha.kalsarpdosha.kalsarpdatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Kaal Sarp dosha answer: whether it is present, its name and type, a one-line summary and the
 * report. Gson fills these from the snake_case JSON keys; a missing key leaves null (false).
 */
public class KalSarpMainData {
    @SerializedName("present")
    @Expose
    private boolean present;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("one_line")
    @Expose
    private String oneLine;

    @SerializedName("report")
    @Expose
    private Report report;

    public boolean getPresent() {
        return present;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getOneLine() {
        return oneLine;
    }

    public Report getReport() {
        return report;
    }

    /** The dosha's report text (HTML). */
    public static class Report {
        @SerializedName("report")
        @Expose
        private String report;

        public String getReport() {
            return report;
        }
    }
}
