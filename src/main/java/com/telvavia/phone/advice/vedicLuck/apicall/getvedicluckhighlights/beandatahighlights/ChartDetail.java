/*
 * Gson-mapped chart entry holding a name, a prediction text and a click-to-action value with its
 * label. OnClickVedicInterface passes a whole instance to its edit-click handler. Each field binds
 * to the capitalised JSON key in its annotation. A key missing from the JSON leaves its field
 * null, so all four getters can return null.
 */
package com.telvavia.phone.advice.vedicLuck.apicall.getvedicluckhighlights.beandatahighlights;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChartDetail {

    @SerializedName("ClickToAction")
    @Expose
    private String clickToAction;
    @SerializedName("ClickToActionText")
    @Expose
    private String clickToActionText;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Prediction")
    @Expose
    private String prediction;

    public String getClickToAction() {
        return clickToAction;
    }

    public String getClickToActionText() {
        return clickToActionText;
    }

    public String getName() {
        return name;
    }

    public String getPrediction() {
        return prediction;
    }

    public void setClickToAction(String clickToAction) {
        this.clickToAction = clickToAction;
    }

    public void setClickToActionText(String clickToActionText) {
        this.clickToActionText = clickToActionText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrediction(String prediction) {
        this.prediction = prediction;
    }

}
