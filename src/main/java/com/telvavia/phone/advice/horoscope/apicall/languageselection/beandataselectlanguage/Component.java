/*
 * Gson-mapped leaf of the language-selection tree: one named component with an id and a list of
 * sub-component strings, held in a Module's Component list.
 */
package com.telvavia.phone.advice.horoscope.apicall.languageselection.beandataselectlanguage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Component {

    @SerializedName("ComponentId")
    @Expose
    private Integer componentId;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Stays null, not empty, when the JSON has no SubComponent key, so readers must check for null
     * before iterating.
     */
    @SerializedName("SubComponent")
    @Expose
    private List<String> subComponent = null;

    public Integer getComponentId() {
        return componentId;
    }

    public String getName() {
        return name;
    }

    public List<String> getSubComponent() {
        return subComponent;
    }

    public void setComponentId(Integer componentId) {
        this.componentId = componentId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubComponent(List<String> subComponent) {
        this.subComponent = subComponent;
    }

}
