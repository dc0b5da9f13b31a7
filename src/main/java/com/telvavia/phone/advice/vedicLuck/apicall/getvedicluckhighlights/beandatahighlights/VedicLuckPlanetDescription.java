/*
 * Gson-mapped pair of a name and its prediction text, both read from capitalised JSON keys.
 */
package com.telvavia.phone.advice.vedicLuck.apicall.getvedicluckhighlights.beandatahighlights;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VedicLuckPlanetDescription {

    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Here Prediction is one string, unlike the list of strings under the same key in
     * VedicLuckCategory.
     */
    @SerializedName("Prediction")
    @Expose
    private String prediction;

    public String getName() {
        return name;
    }

    public String getPrediction() {
        return prediction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrediction(String prediction) {
        this.prediction = prediction;
    }

}
