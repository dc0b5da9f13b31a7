/*
 * Gson bean for the fifth and deepest dasha level: a "dasha_period" list of DashaPeriod and a
 * "planet" object read as Sub_SubMinorPlanet. Either field stays null when its key is absent from
 * the JSON.
 */
package com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubSubSubMinor {

    @SerializedName("dasha_period")
    @Expose
    private ArrayList<DashaPeriod> dashaPeriod = null;
    @SerializedName("planet")
    @Expose
    private Sub_SubMinorPlanet planet;

    public ArrayList<DashaPeriod> getDashaPeriod() {
        return dashaPeriod;
    }

    public void setDashaPeriod(ArrayList<DashaPeriod> dashaPeriod) {
        this.dashaPeriod = dashaPeriod;
    }

    public Sub_SubMinorPlanet getPlanet() {
        return planet;
    }

    public void setPlanet(Sub_SubMinorPlanet planet) {
        this.planet = planet;
    }

}
