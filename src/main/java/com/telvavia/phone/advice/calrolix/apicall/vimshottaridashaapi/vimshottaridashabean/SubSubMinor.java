/*
 * Gson bean for the fourth dasha level: a "dasha_period" list plus a "planet" object parsed as a
 * whole SubMinor. That object may therefore hold its own period list and nested planet.
 */
package com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubSubMinor {

    @SerializedName("dasha_period")
    @Expose
    private ArrayList<DashaPeriod> dashaPeriod = null;
    @SerializedName("planet")
    @Expose
    private SubMinor planet;

    public ArrayList<DashaPeriod> getDashaPeriod() {
        return dashaPeriod;
    }

    public void setDashaPeriod(ArrayList<DashaPeriod> dashaPeriod) {
        this.dashaPeriod = dashaPeriod;
    }

    public SubMinor getPlanet() {
        return planet;
    }

    public void setPlanet(SubMinor planet) {
        this.planet = planet;
    }

}
