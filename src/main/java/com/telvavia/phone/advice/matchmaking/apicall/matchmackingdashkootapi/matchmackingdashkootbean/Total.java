/*
 * Gson bean for the overall score: the minimum required, the points received and the total points.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingdashkootapi.matchmackingdashkootbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Total {
    /**
     * Integer while the two point fields are Float. So received and total points may carry
     * fractions such as 18.5, but the required minimum must be a whole number in the JSON.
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
