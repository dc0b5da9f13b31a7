package com.telvavia.phone.advice.calrolix.apicall.dosha.kalsarpdosha.kalsarpdatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body ApicallInterface names for this endpoint: the dosha answer under "data" (null when the
 * key is missing).
 */
public class MainKalSarpDosh {
    @SerializedName("data")
    @Expose
    private KalSarpMainData data;

    public KalSarpMainData getData() {
        return data;
    }
}
