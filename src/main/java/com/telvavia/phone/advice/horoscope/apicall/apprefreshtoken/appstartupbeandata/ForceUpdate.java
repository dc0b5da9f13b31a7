/*
 * Version-update block of the start-up payload, read by Gson from the ForceUpdate object. It
 * carries the installed and latest version codes and two update flags exactly as sent, and nothing
 * here compares the codes. The fields are primitives, so a missing key gives 0 or false rather
 * than null; for example, an absent LatestVersionCode reads as 0.
 */
package com.telvavia.phone.advice.horoscope.apicall.apprefreshtoken.appstartupbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForceUpdate {

    @SerializedName("InstalledVersionCode")
    @Expose
    private int installedVersionCode;
    @SerializedName("IsForceUpdate")
    @Expose
    private boolean isForceUpdate;
    @SerializedName("IsOptionalUpdate")
    @Expose
    private boolean isOptionalUpdate;
    @SerializedName("LatestVersionCode")
    @Expose
    private int latestVersionCode;

    public int getInstalledVersionCode() {
        return installedVersionCode;
    }

    public void setInstalledVersionCode(int installedVersionCode) {
        this.installedVersionCode = installedVersionCode;
    }

    /**
     * Getter names keep the doubled Is prefix formed from the field names.
     */
    public boolean isIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(boolean isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public boolean isIsOptionalUpdate() {
        return isOptionalUpdate;
    }

    public void setIsOptionalUpdate(boolean isOptionalUpdate) {
        this.isOptionalUpdate = isOptionalUpdate;
    }

    public int getLatestVersionCode() {
        return latestVersionCode;
    }

    public void setLatestVersionCode(int latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

}
