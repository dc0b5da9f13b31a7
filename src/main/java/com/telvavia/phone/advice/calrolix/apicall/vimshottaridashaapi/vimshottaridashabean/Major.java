/*
 * Gson bean for the top dasha level. It holds only a "dasha_period" list of DashaPeriod, which is
 * null when the key is absent, and unlike the lower levels it has no planet field.
 */
package com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Major {

    @SerializedName("dasha_period")
    @Expose
    private ArrayList<DashaPeriod> dashaPeriod = null;

    public ArrayList<DashaPeriod> getDashaPeriod() {
        return dashaPeriod;
    }

    public void setDashaPeriod(ArrayList<DashaPeriod> dashaPeriod) {
        this.dashaPeriod = dashaPeriod;
    }

}
