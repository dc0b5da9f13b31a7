/*
 * Gson bean for one dasha period. Start, end, planet name and numeric planet id are read from
 * JSON. The current-date flag, English name and sub-names carry no @Expose and no @SerializedName,
 * so Gson ignores them only when it is built to require @Expose.
 */
package com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashaPeriod{

    @SerializedName("start")
    @Expose
    private String start;
    @SerializedName("planet")
    @Expose
    private String planet;
    @SerializedName("planet_id")
    @Expose
    private int planet_id;
    public int getPlanetID() {
        return planet_id;
    }

    public void setPlanetID(int planet_id) {
        this.planet_id = planet_id;
    }

    @SerializedName("end")
    @Expose
    private String end;
    /**
     * Defaults to false until set through setCurrentDate.
     */
    private boolean isCurrentDate;
    private String planeNameEnglish;

    public String getPlaneNameEnglish() {
        return planeNameEnglish;
    }

    public void setPlaneNameEnglish(String planeNameEnglish) {
        this.planeNameEnglish = planeNameEnglish;
    }

    private String planetsubnames;

    public boolean isCurrentDate() {
        return isCurrentDate;
    }

    public void setCurrentDate(boolean currentDate) {
        isCurrentDate = currentDate;
    }

    public String getPlanetsubnames() {
        return planetsubnames;
    }

    public void setPlanetsubnames(String planetsubnames) {
        this.planetsubnames = planetsubnames;
    }

    /**
     * Start and end stay the raw JSON strings, since no date parsing happens here.
     */
    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getPlanet() {
        return planet;
    }

    public void setPlanet(String planet) {
        this.planet = planet;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

}
