package com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Names an astrologer, a category and a topic for one banner. Any of them may be null if the JSON
 * leaves it out.
 */
public class Payload {

    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astroLogerId;

    @SerializedName("AstroCategory")
    @Expose
    private AstroCategory astroCategory;
    @SerializedName("AstroTopic")
    @Expose
    private AstroTopic astroTopic;

    public Integer getAstroLogerId() {
        return astroLogerId;
    }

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
