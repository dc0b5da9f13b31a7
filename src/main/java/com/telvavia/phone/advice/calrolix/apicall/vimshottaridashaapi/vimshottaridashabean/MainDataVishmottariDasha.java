/*
 * Top-level Gson bean for a dasha response, holding five nested levels from "major" down to
 * "sub_sub_sub_minor". Each level carries its own "dasha_period" list, and any level missing from
 * the JSON stays null.
 */
package com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataVishmottariDasha {

    /**
     * Major has no planet field, while each level below it adds one.
     */
    @SerializedName("major")
    @Expose
    private Major major;
    @SerializedName("minor")
    @Expose
    private Minor minor;
    @SerializedName("sub_minor")
    @Expose
    private SubMinor subMinor;
    /**
     * Unlike the other levels, SubSubMinor's planet is itself a SubMinor, so that JSON object is
     * read with its own "dasha_period" and "planet" keys.
     */
    @SerializedName("sub_sub_minor")
    @Expose
    private SubSubMinor subSubMinor;
    @SerializedName("sub_sub_sub_minor")
    @Expose
    private SubSubSubMinor subSubSubMinor;

    public Major getMajor() {
        return major;
    }

    public void setMajor(Major major) {
        this.major = major;
    }

    public Minor getMinor() {
        return minor;
    }

    public void setMinor(Minor minor) {
        this.minor = minor;
    }

    public SubMinor getSubMinor() {
        return subMinor;
    }

    public void setSubMinor(SubMinor subMinor) {
        this.subMinor = subMinor;
    }

    public SubSubMinor getSubSubMinor() {
        return subSubMinor;
    }

    public void setSubSubMinor(SubSubMinor subSubMinor) {
        this.subSubMinor = subSubMinor;
    }

    public SubSubSubMinor getSubSubSubMinor() {
        return subSubSubMinor;
    }

    public void setSubSubSubMinor(SubSubSubMinor subSubSubMinor) {
        this.subSubSubMinor = subSubSubMinor;
    }

}
