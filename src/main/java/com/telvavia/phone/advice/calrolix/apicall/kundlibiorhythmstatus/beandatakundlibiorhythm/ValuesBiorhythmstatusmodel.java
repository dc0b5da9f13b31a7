/*
 * One biorhythm entry as Gson reads it: an integer percent and trend. Both are boxed Integer, so a
 * missing or null JSON value stays null instead of becoming zero, and unboxing it unchecked would
 * throw.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlibiorhythmstatus.beandatakundlibiorhythm;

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
