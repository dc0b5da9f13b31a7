/*
 * Gson bean for the second dasha level: a "dasha_period" list of DashaPeriod plus a "planet"
 * object read as MajorPlanet. Either field stays null when its key is missing from the JSON.
 */
package com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Minor {

    @SerializedName("dasha_period")
    @Expose
    private ArrayList<DashaPeriod> dashaPeriod = null;
    @SerializedName("planet")
    @Expose
    private MajorPlanet planet;

    public ArrayList<DashaPeriod> getDashaPeriod() {
        return dashaPeriod;
    }

    public void setDashaPeriod(ArrayList<DashaPeriod> dashaPeriod) {
        this.dashaPeriod = dashaPeriod;
    }

    public MajorPlanet getPlanet() {
        return planet;
    }

    public void setPlanet(MajorPlanet planet) {
        this.planet = planet;
    }

}
