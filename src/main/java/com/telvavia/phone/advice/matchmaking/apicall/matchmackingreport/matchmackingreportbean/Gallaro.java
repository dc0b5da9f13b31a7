/*
 * Holds the gallaro block of the match report: two percentages and a status flag, which Gson reads
 * from their JSON keys.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingreport.matchmackingreportbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gallaro summary inside the combined report. It is a different class from the separate gallaro
 * dosha response.
 */
public class Gallaro {

    /**
     * A boxed Double, so an absent or null JSON value leaves the field null instead of 0.
     */
    @SerializedName("female_percentage")
    @Expose
    private Double femalePercentage;
    @SerializedName("male_percentage")
    @Expose
    private Double malePercentage;
    /**
     * Boolean rather than boolean, so callers that unbox it need a null check in case the key is
     * missing.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    public Double getFemalePercentage() {
        return femalePercentage;
    }

    public void setFemalePercentage(Double femalePercentage) {
        this.femalePercentage = femalePercentage;
    }

    public Double getMalePercentage() {
        return malePercentage;
    }

    public void setMalePercentage(Double malePercentage) {
        this.malePercentage = malePercentage;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
