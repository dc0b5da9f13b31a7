package com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A language the astrologer list can be filtered by. The selected flag is the filter screen's own state.
 */
public class Language {

    @SerializedName("LanguageId")
    @Expose
    private String languageId;
    @SerializedName("Name")
    @Expose
    private String name;
    private transient boolean isSelected;

    public String getLanguageId() {
        return languageId;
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
