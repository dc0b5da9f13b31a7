/*
 * Gson-mapped category with a name and a list of prediction strings.
 */
package com.telvavia.phone.advice.vedicLuck.apicall.getvedicluckhighlights.beandatahighlights;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VedicLuckCategory {

    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * The list starts null and stays null when the JSON has no Prediction key, so iterating it
     * unchecked can throw.
     */
    @SerializedName("Prediction")
    @Expose
    private List<String> prediction = null;

    public String getName() {
        return name;
    }

    public List<String> getPrediction() {
        return prediction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrediction(List<String> prediction) {
        this.prediction = prediction;
    }

}
