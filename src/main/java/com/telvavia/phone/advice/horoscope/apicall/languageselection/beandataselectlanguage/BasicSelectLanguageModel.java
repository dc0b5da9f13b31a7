/*
 * Gson-mapped element of the language-selection response Data list, pairing an app id with the
 * modules defined for it; SelectLanguageModelhoroscop holds a list of these, and each Module nests
 * its Component entries.
 */
package com.telvavia.phone.advice.horoscope.apicall.languageselection.beandataselectlanguage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BasicSelectLanguageModel {

    @SerializedName("AppId")
    @Expose
    private Integer appId;
    @SerializedName("Module")
    @Expose
    private ArrayList<Module> module = null;

    public Integer getAppId() {
        return appId;
    }

    public ArrayList<Module> getModule() {
        return module;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setModule(ArrayList<Module> module) {
        this.module = module;
    }

}
