/*
 * Gson-mapped summary of the match score with three boxed numeric fields, read from total_points,
 * received_points and minimum_required.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackingashtakootpointsapi.ashakootpointdatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Total {

    /**
     * Boxed Float and Integer are used, so a missing or null JSON value yields null rather than
     * zero, and unboxing it into a float or int throws NullPointerException.
     */
    @SerializedName("total_points")
    @Expose
    private Float totalPoints;
    @SerializedName("received_points")
    @Expose
    private Float receivedPoints;
    @SerializedName("minimum_required")
    @Expose
    private Integer minimumRequired;

    public Float getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(Float totalPoints) {
        this.totalPoints = totalPoints;
    }

    public Float getReceivedPoints() {
        return receivedPoints;
    }

    public void setReceivedPoints(Float receivedPoints) {
        this.receivedPoints = receivedPoints;
    }

    public Integer getMinimumRequired() {
        return minimumRequired;
    }

    public void setMinimumRequired(Integer minimumRequired) {
        this.minimumRequired = minimumRequired;
    }

}
