package com.telvavia.phone.advice.calrolix.apicall.kundlidailynakshatra.beandatadailynakshatra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these from the snake_case JSON keys of the field names; a key missing from the
 * response leaves its field null (false for a boolean).
 */
public class BaseDailyNakshatraResponseModel {
    @SerializedName("prediction_date")
    @Expose
    private String predictionDate;

    @SerializedName("prediction")
    @Expose
    private Prediction prediction;

    public String getPredictionDate() {
        return predictionDate;
    }

    public Prediction getPrediction() {
        return prediction;
    }
}
