/*
 * Gson-mapped filter topic holding an id, a name and a "MaterializeName" value, plus a Selected
 * flag for local selection state; unlike AstroCategory it is not Parcelable.
 */
package com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstroTopic {

    @Expose
    @SerializedName("AstroTopicId")
    private Integer astroTopicId;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("MaterializeName")
    private String materializeName;

    private boolean Selected;

    public Integer getAstroTopicId() {
        return astroTopicId;
    }

    public String getMaterializeName() {
        return materializeName;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return Selected;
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

    public void setSelected(boolean selected) {
        Selected = selected;
    }
}
