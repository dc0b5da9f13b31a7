package com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for this endpoint's reply under the capitalised keys; a key missing from the
 * response leaves its field null.
 */
public class MainDataPlanetDegree {
    @SerializedName("Data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
