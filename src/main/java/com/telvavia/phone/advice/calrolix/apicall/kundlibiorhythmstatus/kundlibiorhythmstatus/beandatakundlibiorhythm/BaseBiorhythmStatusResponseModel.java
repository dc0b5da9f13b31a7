/*
 * Holds the Gson-mapped biorhythm status reply. It has four objects under the JSON keys physical,
 * emotional, intellectual and average, and each is read into a ValuesBiorhythmstatusmodel holding
 * a percent and a trend. The getters and setters give plain field access with no checks. A key
 * absent from the JSON leaves its field null, so callers must null-check each cycle before reading
 * it.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlibiorhythmstatus.kundlibiorhythmstatus.beandatakundlibiorhythm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseBiorhythmStatusResponseModel {

    /**
     * The JSON key is fixed by SerializedName, so renaming a field in Java does not change which
     * key it is parsed from.
     */
    @SerializedName("physical")
    @Expose
    private ValuesBiorhythmstatusmodel physical;
    @SerializedName("emotional")
    @Expose
    private ValuesBiorhythmstatusmodel emotional;
    @SerializedName("intellectual")
    @Expose
    private ValuesBiorhythmstatusmodel intellectual;
    @SerializedName("average")
    @Expose
    private ValuesBiorhythmstatusmodel average;

    public ValuesBiorhythmstatusmodel getPhysical() {
        return physical;
    }

    public void setPhysical(ValuesBiorhythmstatusmodel physical) {
        this.physical = physical;
    }

    public ValuesBiorhythmstatusmodel getEmotional() {
        return emotional;
    }

    public void setEmotional(ValuesBiorhythmstatusmodel emotional) {
        this.emotional = emotional;
    }

    public ValuesBiorhythmstatusmodel getIntellectual() {
        return intellectual;
    }

    public void setIntellectual(ValuesBiorhythmstatusmodel intellectual) {
        this.intellectual = intellectual;
    }

    public ValuesBiorhythmstatusmodel getAverage() {
        return average;
    }

    public void setAverage(ValuesBiorhythmstatusmodel average) {
        this.average = average;
    }

}
