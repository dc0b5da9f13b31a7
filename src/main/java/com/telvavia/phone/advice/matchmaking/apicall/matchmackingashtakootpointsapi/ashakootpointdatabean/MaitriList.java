/*
 * Shared shape for a scored entry: a description, male and female attributes, and received and
 * total points as primitive floats. Gson fills the annotated fields from JSON, while PlaneName is
 * set only through setPlaneName.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingashtakootpointsapi.ashakootpointdatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaitriList {

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("female_koot_attribute")
    @Expose
    private String femaleKootAttribute;
    @SerializedName("male_koot_attribute")
    @Expose
    private String maleKootAttribute;
    /**
     * Primitive float: a missing or null key leaves 0.0, not null, and fractional points such as
     * 0.5 are kept.
     */
    @SerializedName("received_points")
    @Expose
    private float receivedPoints;
    @SerializedName("total_points")
    @Expose
    private float totalPoints;
    private String  PlaneName;

    public String getDescription() {
        return description;
    }

    public String getFemaleKootAttribute() {
        return femaleKootAttribute;
    }

    public String getMaleKootAttribute() {
        return maleKootAttribute;
    }

    public String getPlaneName() {
        return PlaneName;
    }

    public float getReceivedPoints() {
        return receivedPoints;
    }

    public float getTotalPoints() {
        return totalPoints;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFemaleKootAttribute(String femaleKootAttribute) {
        this.femaleKootAttribute = femaleKootAttribute;
    }

    public void setMaleKootAttribute(String maleKootAttribute) {
        this.maleKootAttribute = maleKootAttribute;
    }

    public void setPlaneName(String planeName) {
        PlaneName = planeName;
    }

    /**
     * Takes Integer, which is unboxed and widened to float: a null argument throws
     * NullPointerException, and a fraction cannot be set through this method, though Gson still
     * writes fractions by setting the field directly.
     */
    public void setReceivedPoints(Integer receivedPoints) {
        this.receivedPoints = receivedPoints;
    }

    public void setTotalPoints(float totalPoints) {
        this.totalPoints = totalPoints;
    }
}
