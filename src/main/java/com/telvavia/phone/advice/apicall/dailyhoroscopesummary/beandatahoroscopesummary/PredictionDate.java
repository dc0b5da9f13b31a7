package com.telvavia.phone.advice.apicall.dailyhoroscopesummary.beandatahoroscopesummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The day a prediction is for: the raw value and its display string.
 */
public class PredictionDate {

    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("DateStr")
    @Expose
    private String dateStr;

    public String getValue() {
        return value;
    }

    public String getDateStr() {
        return dateStr;
    }
}
