/*
 * Holds one topic, an integer id and a name, as Gson reads them from the JSON keys AstroTopicId
 * and Name; the setters let other code fill it by hand.
 */
package com.telvavia.phone.advice.apicall.questionandans.qandabeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstroTopic {

    @SerializedName("AstroTopicId")
    @Expose
    private Integer astroTopicId;
    @SerializedName("Name")
    @Expose
    private String name;

    public Integer getAstroTopicId() {
        return astroTopicId;
    }

    public String getName() {
        return name;
    }

    public void setAstroTopicId(Integer astroTopicId) {
        this.astroTopicId = astroTopicId;
    }

    public void setName(String name) {
        this.name = name;
    }

}
