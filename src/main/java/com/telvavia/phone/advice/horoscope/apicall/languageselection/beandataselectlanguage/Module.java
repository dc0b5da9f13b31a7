/*
 * Gson-mapped module of the language-selection tree, listed under BasicSelectLanguageModel; it
 * tags a group of Component entries with a module name and a language id.
 */
package com.telvavia.phone.advice.horoscope.apicall.languageselection.beandataselectlanguage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Module {

    @SerializedName("LanguageId")
    @Expose
    private String languageId;

    @SerializedName("ModuleName")
    @Expose
    private String moduleName;

    /**
     * Left null when the JSON has no Component key; Gson only assigns it when the key is present.
     */
    @SerializedName("Component")
    @Expose
    private List<Component> component = null;

    public List<Component> getComponent() {
        return component;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setComponent(List<Component> component) {
        this.component = component;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

}
