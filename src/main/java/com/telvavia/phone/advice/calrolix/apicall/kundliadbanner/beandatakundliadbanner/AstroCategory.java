package com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One astrologer category inside a banner Payload. The id is a boxed Integer, so an absent
 * AstroCategoryId stays null rather than becoming 0.
 */
public class AstroCategory {

    @SerializedName("AstroCategoryId")
    @Expose
    private Integer astroCategoryId;

    @SerializedName("GroupName")
    @Expose
    private String groupName;

    public Integer getAstroCategoryId() {
        return astroCategoryId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setAstroCategoryId(Integer astroCategoryId) {
        this.astroCategoryId = astroCategoryId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
