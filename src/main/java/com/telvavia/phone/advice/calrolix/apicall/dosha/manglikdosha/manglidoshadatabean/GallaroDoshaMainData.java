package com.telvavia.phone.advice.calrolix.apicall.dosha.manglikdosha.manglidoshadatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The dosha answer the Gallaro screen shows: whether it is present and by what percentage, its
 * status, the rules that made it present (by aspect, by house) or cancel it, and the report.
 * Gson fills these from the snake_case JSON keys of the field names; a missing key leaves null
 * (false for a boolean).
 */
public class GallaroDoshaMainData {
    @SerializedName("is_present")
    @Expose
    private boolean isPresent;

    @SerializedName("percentage_gallaro_present")
    @Expose
    private Double percentageGallaroPresent;

    @SerializedName("gallaro_status")
    @Expose
    private String gallaroStatus;

    @SerializedName("gallaro_report")
    @Expose
    private String gallaroReport;

    @SerializedName("gallaro_cancel_rule")
    @Expose
    private List<String> gallaroCancelRule;

    @SerializedName("gallaro_present_rule")
    @Expose
    private PresentRule gallaroPresentRule;

    @SerializedName("is_cancelled")
    @Expose
    private boolean isCancelled;

    public boolean getIs_cancelled() {
        return isCancelled;
    }

    public boolean getIsPresent() {
        return isPresent;
    }

    public Double getPercentageGallaroPresent() {
        return percentageGallaroPresent;
    }

    public String getGallaroStatus() {
        return gallaroStatus;
    }

    public String getGallaroReport() {
        return gallaroReport;
    }

    public List<String> getGallaroCancelRule() {
        return gallaroCancelRule;
    }

    public PresentRule getGallaroPresentRule() {
        return gallaroPresentRule;
    }

    /** The rules that found the dosha present. */
    public static class PresentRule {
        @SerializedName("based_on_aspect")
        @Expose
        private List<String> basedOnAspect;

        @SerializedName("based_on_house")
        @Expose
        private List<String> basedOnHouse;

        public List<String> getBasedOnAspect() {
            return basedOnAspect;
        }

        public List<String> getBasedOnHouse() {
            return basedOnHouse;
        }
    }
}
