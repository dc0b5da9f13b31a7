/*
 * Holds one biorhythm cycle's values, parsed by Gson from the keys percent and trend; both are
 * boxed Integers, so a missing or JSON null key leaves null rather than zero, and unboxing without
 * a check would throw.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlibiorhythmstatus.kundlibiorhythmstatus.beandatakundlibiorhythm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValuesBiorhythmstatusmodel {

    @SerializedName("percent")
    @Expose
    private Integer percent;
    @SerializedName("trend")
    @Expose
    private Integer trend;

    public Integer getPercent() {
        return percent;
    }

    public void setPercent(Integer percent) {
        this.percent = percent;
    }

    public Integer getTrend() {
        return trend;
    }

    public void setTrend(Integer trend) {
        this.trend = trend;
    }

}
