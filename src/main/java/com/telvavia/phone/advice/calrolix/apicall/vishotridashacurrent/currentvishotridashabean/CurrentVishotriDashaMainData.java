/*
 * Gson model of the nested current dasha periods in a response's Data object. Each of the five
 * levels, major through sub_sub_sub_minor, is one VishotriDashaData holding its own start, end and
 * planet.
 */
package com.telvavia.phone.advice.calrolix.apicall.vishotridashacurrent.currentvishotridashabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentVishotriDashaMainData {

    /**
     * Gson fills a field only when its key appears in the JSON, so an absent level stays null and
     * each getter's result should be null-checked before reading it.
     */
    @SerializedName("major")
    @Expose
    private VishotriDashaData major;
    @SerializedName("minor")
    @Expose
    private VishotriDashaData minor;
    @SerializedName("sub_minor")
    @Expose
    private VishotriDashaData subMinor;
    @SerializedName("sub_sub_minor")
    @Expose
    private VishotriDashaData subSubMinor;
    @SerializedName("sub_sub_sub_minor")
    @Expose
    private VishotriDashaData subSubSubMinor;

    public VishotriDashaData getMajor() {
        return major;
    }

    public void setMajor(VishotriDashaData major) {
        this.major = major;
    }

    public VishotriDashaData getMinor() {
        return minor;
    }

    public void setMinor(VishotriDashaData minor) {
        this.minor = minor;
    }

    public VishotriDashaData getSubMinor() {
        return subMinor;
    }

    public void setSubMinor(VishotriDashaData subMinor) {
        this.subMinor = subMinor;
    }

    public VishotriDashaData getSubSubMinor() {
        return subSubMinor;
    }

    public void setSubSubMinor(VishotriDashaData subSubMinor) {
        this.subSubMinor = subSubMinor;
    }

    public VishotriDashaData getSubSubSubMinor() {
        return subSubSubMinor;
    }

    public void setSubSubSubMinor(VishotriDashaData subSubSubMinor) {
        this.subSubSubMinor = subSubSubMinor;
    }

}
