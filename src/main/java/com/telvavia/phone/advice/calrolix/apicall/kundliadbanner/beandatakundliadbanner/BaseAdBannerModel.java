package com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner;

import com.google.gson.annotations.SerializedName;

/**
 * The banner answer: its Data holds the top, bottom and strip offers. A missing key reads null.
 */
public class BaseAdBannerModel {
    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
