package com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner;

import com.google.gson.annotations.SerializedName;

/**
 * The banner answer: its Data holds the top, bottom and strip offers. A missing key reads null.
 */
public class BaseAdBannerModel {
    /** "success" when the banner was found. */
    @SerializedName("Status")
    private String status;

    @SerializedName("Data")
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }
}
