package com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A city the astrologer list can be filtered by. The selected flag is the filter screen's own state.
 */
public class City {

    @SerializedName("CityId")
    @Expose
    private Integer cityId;
    @SerializedName("Name")
    @Expose
    private String name;
    private transient boolean isSelected;

    public Integer getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
