/*
 * Gson model for one astro topic in a banner payload, read from the JSON keys AstroTopicId,
 * MaterializeName and Name. The id is a boxed Integer, so a missing or null key gives null rather
 * than zero, and unboxing it into an int would throw NullPointerException.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstroTopic {

    @SerializedName("AstroTopicId")
    @Expose
    private Integer astroTopicId;
    @SerializedName("MaterializeName")
    @Expose
    private String materializeName;
    @SerializedName("Name")
    @Expose
    private String name;

    public Integer getAstroTopicId() {
        return astroTopicId;
    }

    public String getMaterializeName() {
        return materializeName;
    }

    public String getName() {
        return name;
    }

    public void setAstroTopicId(Integer astroTopicId) {
        this.astroTopicId = astroTopicId;
    }

    public void setMaterializeName(String materializeName) {
        this.materializeName = materializeName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
