package com.telvavia.phone.advice.calrolix.apicall.dosha.manglikdosha.manglidoshadatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body ApicallInterface names for this endpoint: the dosha answer under "data" (null when the
 * key is missing).
 */
public class MainDataGallaro {
    @SerializedName("data")
    @Expose
    private GallaroDoshaMainData data;

    public GallaroDoshaMainData getData() {
        return data;
    }
}
