/*
 * Holds one scored entry that Gson reads from JSON: a description, a male and a female attribute
 * string, and received and total point counts. Each field is bound to its snake_case key by
 * @SerializedName, so renaming a Java field is harmless but editing an annotation string breaks
 * parsing.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingashtakootpointsapi.ashakootpointdatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bhakut
{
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
     * Integer rather than int, so a missing or null received_points key leaves this null, and a
     * caller that unboxes it gets a NullPointerException.
     */
    @SerializedName("received_points")
    @Expose
    private Integer receivedPoints;
    @SerializedName("total_points")
    @Expose
    private Integer totalPoints;

    public String getDescription() {
        return description;
    }

    public String getFemaleKootAttribute() {
        return femaleKootAttribute;
    }

    public String getMaleKootAttribute() {
        return maleKootAttribute;
    }

    public Integer getReceivedPoints() {
        return receivedPoints;
    }

    public Integer getTotalPoints() {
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

    public void setReceivedPoints(Integer receivedPoints) {
        this.receivedPoints = receivedPoints;
    }

    public void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }
}
