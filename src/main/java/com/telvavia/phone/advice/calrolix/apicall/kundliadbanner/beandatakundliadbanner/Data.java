/*
 * Gson model for kundli ad banner data, mapping the JSON lists TopOffer, BottomOffer and
 * StripOffer onto top, bottom and strip banner lists.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("TopOffer")
    @Expose
    private List<TopBanner> topBanner = null;
    /**
     * Typed as Object, these two lists get Gson's generic values, such as maps for JSON objects;
     * every list here stays null when its key is absent.
     */
    @SerializedName("BottomOffer")
    @Expose
    private List<Object> bottomBanner = null;
    @SerializedName("StripOffer")
    @Expose
    private List<Object> stripBanner = null;

    public List<Object> getBottomBanner() {
        return bottomBanner;
    }

    public List<Object> getStripBanner() {
        return stripBanner;
    }

    public List<TopBanner> getTopBanner() {
        return topBanner;
    }

    public void setBottomBanner(List<Object> bottomBanner) {
        this.bottomBanner = bottomBanner;
    }

    public void setStripBanner(List<Object> stripBanner) {
        this.stripBanner = stripBanner;
    }

    public void setTopBanner(List<TopBanner> topBanner) {
        this.topBanner = topBanner;
    }
}
