/*
 * Carries the overall score block of a dashkoot response. Gson maps total_points, received_points
 * and minimum_required onto the three boxed fields, which plain getters read back.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackingdashkootapi.matchmackingdashkootbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Total {

    /**
     * Boxed Float and Integer keep a missing or JSON-null key as null. Unboxing one into a float
     * or int throws NullPointerException, so check for null before comparing received points with
     * the minimum.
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
