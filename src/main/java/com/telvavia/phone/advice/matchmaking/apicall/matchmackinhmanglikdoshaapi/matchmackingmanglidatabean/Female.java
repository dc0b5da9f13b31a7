/*
 * Gson target for the female section of the gallaro dosha response. It holds presence and
 * cancellation flags, the cancel rules as strings, a nested present-rule object, report and status
 * text, and two percentages. Each field maps to one JSON key and has a plain getter and setter
 * that apply no defaults or checks.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackinhmanglikdoshaapi.matchmackingmanglidatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gallaro details for the female chart. The keys and types match Male, but it is a separate class
 * with its own present-rule type, so values cannot be passed between the two without copying.
 */
public class Female {

    /**
     * Boxed, so an absent key leaves null. Check for null before unboxing to boolean.
     */
    @SerializedName("is_mars_gallaro_cancelled")
    @Expose
    private Boolean isMarsGallaroCancelled;
    @SerializedName("is_present")
    @Expose
    private Boolean isPresent;
    /**
     * The explicit null matches Java's default, and the field stays null when the key is missing.
     * An empty JSON array gives an empty list instead.
     */
    @SerializedName("gallaro_cancel_rule")
    @Expose
    private List<String> gallaroCancelRule = null;
    /**
     * Null when the key is missing. Otherwise it is a FemaleGallaroPresentRule holding its own two
     * lists.
     */
    @SerializedName("gallaro_present_rule")
    @Expose
    private FemaleGallaroPresentRule gallaroPresentRule;
    @SerializedName("gallaro_report")
    @Expose
    private String gallaroReport;
    @SerializedName("gallaro_status")
    @Expose
    private String gallaroStatus;
    /**
     * A boxed Double, so missing values stay null rather than 0.0. The two percentages are
     * separate fields, and nothing here relates one to the other.
     */
    @SerializedName("percentage_gallaro_after_cancellation")
    @Expose
    private Double percentageGallaroAfterCancellation;
    @SerializedName("percentage_gallaro_present")
    @Expose
    private Double percentageGallaroPresent;

    /**
     * Returns the field as stored, so null reaches the caller when the JSON lacked the key.
     */
    public Boolean getIsMarsGallaroCancelled() {
        return isMarsGallaroCancelled;
    }

    public void setIsMarsGallaroCancelled(Boolean isMarsGallaroCancelled) {
        this.isMarsGallaroCancelled = isMarsGallaroCancelled;
    }

    public Boolean getIsPresent() {
        return isPresent;
    }

    public void setIsPresent(Boolean isPresent) {
        this.isPresent = isPresent;
    }

    /**
     * Returns the list Gson built, not a copy, so a caller that modifies it changes this object's
     * state.
     */
    public List<String> getGallaroCancelRule() {
        return gallaroCancelRule;
    }

    public void setGallaroCancelRule(List<String> gallaroCancelRule) {
        this.gallaroCancelRule = gallaroCancelRule;
    }

    public FemaleGallaroPresentRule getGallaroPresentRule() {
        return gallaroPresentRule;
    }

    public void setGallaroPresentRule(FemaleGallaroPresentRule gallaroPresentRule) {
        this.gallaroPresentRule = gallaroPresentRule;
    }

    public String getGallaroReport() {
        return gallaroReport;
    }

    public void setGallaroReport(String gallaroReport) {
        this.gallaroReport = gallaroReport;
    }

    public String getGallaroStatus() {
        return gallaroStatus;
    }

    public void setGallaroStatus(String gallaroStatus) {
        this.gallaroStatus = gallaroStatus;
    }

    public Double getPercentageGallaroAfterCancellation() {
        return percentageGallaroAfterCancellation;
    }

    public void setPercentageGallaroAfterCancellation(Double percentageGallaroAfterCancellation) {
        this.percentageGallaroAfterCancellation = percentageGallaroAfterCancellation;
    }

    public Double getPercentageGallaroPresent() {
        return percentageGallaroPresent;
    }

    public void setPercentageGallaroPresent(Double percentageGallaroPresent) {
        this.percentageGallaroPresent = percentageGallaroPresent;
    }

}
