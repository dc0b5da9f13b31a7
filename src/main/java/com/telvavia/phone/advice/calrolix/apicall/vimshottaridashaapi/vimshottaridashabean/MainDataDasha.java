/*
 * Gson bean wrapping the "Details" JSON array as a list of DashaPeriod. The list stays null when
 * the key is absent, so callers must null-check it.
 */
package com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MainDataDasha {

    @SerializedName("Details")
    @Expose
    private ArrayList<DashaPeriod> details = null;

    public ArrayList<DashaPeriod> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<DashaPeriod> details) {
        this.details = details;
    }

}
