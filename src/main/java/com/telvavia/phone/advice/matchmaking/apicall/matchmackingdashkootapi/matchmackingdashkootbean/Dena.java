/*
 * Gson bean for one koot entry: the description, the attribute given for each side, the points
 * received and the points possible. Setters let callers fill or change the fields after parsing.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingdashkootapi.matchmackingdashkootbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dena {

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
     * Boxed, so it stays null when the key is absent instead of defaulting to zero. Unboxing it in
     * arithmetic would then throw.
     */
    @SerializedName("received_points")
    @Expose
    private Integer receivedPoints;
    @SerializedName("total_points")
    @Expose
    private Integer totalPoints;
    private String PlaneName;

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

    public void setPlaneName(String planeName) {
        PlaneName = planeName;
    }

    public void setReceivedPoints(Integer receivedPoints) {
        this.receivedPoints = receivedPoints;
    }

    public void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }
}
