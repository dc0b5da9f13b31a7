/*
 * Gson model for the data block of a biorhythm reply: four fields, each read from the JSON key
 * named in its SerializedName annotation, hold a ValuesBiorhythmstatusmodel with a percent and a
 * trend. Gson fills them by reflection, so any key missing from the JSON leaves its field null,
 * and callers of the getters must check for null.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlibiorhythmstatus.beandatakundlibiorhythm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseBiorhythmStatusResponseModel {

    /**
     * The average entry is read from the JSON like the three others; nothing in this class derives
     * it from them.
     */
    @SerializedName("average")
    @Expose
    private ValuesBiorhythmstatusmodel average;
    @SerializedName("emotional")
    @Expose
    private ValuesBiorhythmstatusmodel emotional;
    @SerializedName("intellectual")
    @Expose
    private ValuesBiorhythmstatusmodel intellectual;
    @SerializedName("physical")
    @Expose
    private ValuesBiorhythmstatusmodel physical;

    public ValuesBiorhythmstatusmodel getAverage() {
        return average;
    }

    public void setAverage(ValuesBiorhythmstatusmodel average) {
        this.average = average;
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

    public ValuesBiorhythmstatusmodel getPhysical() {
        return physical;
    }

    public void setPhysical(ValuesBiorhythmstatusmodel physical) {
        this.physical = physical;
    }

}
