package com.telvavia.phone.advice.horoscope.apicall.zodiacsignpersonality.beandatazodiacsigntraitsumm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson wrapper for this endpoint's reply under the capitalised keys; a key missing from the
 * response leaves its field null.
 */
public class ZodiacSignPersonalityResponse {
    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Data")
    @Expose
    private List<DataPersonality> data;

    public String getStatus() {
        return status;
    }

    public List<DataPersonality> getData() {
        return data;
    }
}
