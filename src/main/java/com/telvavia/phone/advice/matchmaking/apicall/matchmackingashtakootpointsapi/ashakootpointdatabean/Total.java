/*
 * Aggregate score read by Gson: minimum_required as an Integer and received and total points as
 * Floats, so a sum such as 18.5 survives. All three are wrappers and stay null when their key is
 * absent.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingashtakootpointsapi.ashakootpointdatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Total
{
    /**
     * Integer, while the point fields are Float: a comparison against received points first
     * unboxes both, and it throws if either is null.
     */
    @SerializedName("minimum_required")
    @Expose
    private Integer minimumRequired;
    @SerializedName("received_points")
    @Expose
    private Float receivedPoints;
    @SerializedName("total_points")
    @Expose
    private Float totalPoints;

    public Integer getMinimumRequired() {
        return minimumRequired;
    }

    public Float getReceivedPoints() {
        return receivedPoints;
    }

    public Float getTotalPoints() {
        return totalPoints;
    }

    public void setMinimumRequired(Integer minimumRequired) {
        this.minimumRequired = minimumRequired;
    }

    public void setReceivedPoints(Float receivedPoints) {
        this.receivedPoints = receivedPoints;
    }

    public void setTotalPoints(Float totalPoints) {
        this.totalPoints = totalPoints;
    }
}
