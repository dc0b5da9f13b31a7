package com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pairs a category and a topic for one banner. Either may be null if the JSON leaves it out.
 */
public class Payload {

    @SerializedName("AstroCategory")
    @Expose
    private AstroCategory astroCategory;
    @SerializedName("AstroTopic")
    @Expose
    private AstroTopic astroTopic;

    public AstroCategory getAstroCategory() {
        return astroCategory;
    }

    public AstroTopic getAstroTopic() {
        return astroTopic;
    }

    public void setAstroCategory(AstroCategory astroCategory) {
        this.astroCategory = astroCategory;
    }

    public void setAstroTopic(AstroTopic astroTopic) {
        this.astroTopic = astroTopic;
    }
}
