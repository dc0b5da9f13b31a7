/*
 * Groups the four filter lists (categories, topics, languages and cities) that Gson fills from the
 * "AstroCategory", "AstroTopic", "Language" and "City" arrays of one reply.
 */
package com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FlterData {

    /**
     * Each list starts null and stays null when its key is absent from the JSON, so callers must
     * check before iterating. The setters store the given reference as is.
     */
    @Expose
    @SerializedName("AstroCategory")
    private ArrayList<AstroCategory> astroCategory = null;
    @Expose
    @SerializedName("AstroTopic")
    private ArrayList<AstroTopic> astroTopic = null;
    @Expose
    @SerializedName("Language")
    private ArrayList<Language> language = null;
    @Expose
    @SerializedName("City")
    private ArrayList<City> city = null;

    public ArrayList<AstroCategory> getAstroCategory() {
        return astroCategory;
    }

    public ArrayList<AstroTopic> getAstroTopic() {
        return astroTopic;
    }

    public ArrayList<City> getCity() {
        return city;
    }

    public ArrayList<Language> getLanguage() {
        return language;
    }

    public void setAstroCategory(ArrayList<AstroCategory> astroCategory) {
        this.astroCategory = astroCategory;
    }

    public void setAstroTopic(ArrayList<AstroTopic> astroTopic) {
        this.astroTopic = astroTopic;
    }

    public void setCity(ArrayList<City> city) {
        this.city = city;
    }

    public void setLanguage(ArrayList<Language> language) {
        this.language = language;
    }
}
