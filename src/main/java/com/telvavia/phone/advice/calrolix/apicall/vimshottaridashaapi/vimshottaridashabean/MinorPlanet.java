package com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The planet whose period a deeper dasha level divides: the minor period's planet (the "planet" object of a SubMinor level).
 */
public class MinorPlanet {

    @SerializedName("planet")
    @Expose
    private String planet;

    @SerializedName("planet_id")
    @Expose
    private int planetId;

    public String getPlanet() {
        return planet;
    }

    public int getPlanetId() {
        return planetId;
    }
}
