/*
 * Gson model of one dasha period: the planet plus its start and end. All three are kept as the raw
 * JSON strings, with no date parsing or range check, so ordering or formatting is left to whatever
 * reads them.
 */
package com.telvavia.phone.advice.calrolix.apicall.vishotridashacurrent.currentvishotridashabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VishotriDashaData {

    @SerializedName("end")
    @Expose
    private String end;
    @SerializedName("planet")
    @Expose
    private String planet;
    @SerializedName("start")
    @Expose
    private String start;

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getPlanet() {
        return planet;
    }

    public void setPlanet(String planet) {
        this.planet = planet;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

}
