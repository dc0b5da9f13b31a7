/*
 * Gson target for the male section of the gallaro dosha response. It carries the same groups of
 * data as the female section: flags, cancel rules, a nested present-rule object, report and status
 * text, and two percentages. Each field maps to one JSON key, and its getter and setter pass the
 * value through unchanged.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackinhmanglikdoshaapi.matchmackingmanglidatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gallaro details for the male chart. It mirrors Female key for key but uses
 * MaleGallaroPresentRule, so the two classes are not interchangeable.
 */
public class Male {

    /**
     * Boxed Boolean, so an absent key leaves null, and unboxing it without a check throws.
     */
    @SerializedName("is_mars_gallaro_cancelled")
    @Expose
    private Boolean isMarsGallaroCancelled;
    @SerializedName("is_present")
    @Expose
    private Boolean isPresent;
    /**
     * Starts null and stays null if the key is absent. An empty JSON array gives an empty list
     * instead.
     */
    @SerializedName("gallaro_cancel_rule")
    @Expose
    private List<String> gallaroCancelRule = null;
    /**
     * Null when the key is missing. Otherwise it is a MaleGallaroPresentRule with its own aspect
     * and house lists.
     */
    @SerializedName("gallaro_present_rule")
    @Expose
    private MaleGallaroPresentRule gallaroPresentRule;
    @SerializedName("gallaro_report")
    @Expose
    private String gallaroReport;
    @SerializedName("gallaro_status")
    @Expose
    private String gallaroStatus;
    /**
     * A boxed Double, so a missing value stays null rather than 0.0. This field and the present
     * percentage are read independently.
     */
    @SerializedName("percentage_gallaro_after_cancellation")
    @Expose
    private Double percentageGallaroAfterCancellation;
    @SerializedName("percentage_gallaro_present")
    @Expose
    private Double percentageGallaroPresent;

    /**
     * Returns the stored value directly, so callers see null whenever the JSON lacked the key.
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
     * Returns the list Gson built, not a copy, so changes made by a caller alter this object.
     */
    public List<String> getGallaroCancelRule() {
        return gallaroCancelRule;
    }

    public void setGallaroCancelRule(List<String> gallaroCancelRule) {
        this.gallaroCancelRule = gallaroCancelRule;
    }

    public MaleGallaroPresentRule getGallaroPresentRule() {
        return gallaroPresentRule;
    }

    public void setGallaroPresentRule(MaleGallaroPresentRule gallaroPresentRule) {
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
