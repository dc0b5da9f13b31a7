/*
 * Gson bean for the third dasha level: a "dasha_period" list of DashaPeriod and a "planet" object
 * read as MinorPlanet, each null when absent. The same class also types SubSubMinor's planet
 * field.
 */
package com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubMinor {

    @SerializedName("dasha_period")
    @Expose
    private ArrayList<DashaPeriod> dashaPeriod = null;
    @SerializedName("planet")
    @Expose
    private MinorPlanet planet;

    public ArrayList<DashaPeriod> getDashaPeriod() {
        return dashaPeriod;
    }

    public void setDashaPeriod(ArrayList<DashaPeriod> dashaPeriod) {
        this.dashaPeriod = dashaPeriod;
    }

    public MinorPlanet getPlanet() {
        return planet;
    }

    public void setPlanet(MinorPlanet planet) {
        this.planet = planet;
    }

}
