/*
 * Gson-mapped record joining a person's profile fields with the Vedic luck content. Name, date of
 * birth, gender and a banner are plain strings. The category and chart are single nested objects,
 * and the planet descriptions are a list. Each field binds to the capitalised JSON key in its
 * annotation. Any key absent from the JSON leaves its field null.
 */
package com.telvavia.phone.advice.vedicLuck.apicall.getvedicluckhighlights.beandatahighlights;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Vedicluckresponsedata {

    @SerializedName("Banner")
    @Expose
    private String banner;
    /**
     * The date of birth is kept as the raw JSON string; nothing here parses or checks its format.
     */
    @SerializedName("DateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * A single object rather than a list, so a JSON array under this key would not map onto it.
     */
    @SerializedName("VedicLuckCategory")
    @Expose
    private VedicLuckCategory vedicLuckCategory;
    @SerializedName("VedicLuckChart")
    @Expose
    private VedicLuckChart vedicLuckChart;
    /**
     * Starts null and stays null when the key is absent, so callers check for null before looping.
     */
    @SerializedName("VedicLuckPlanetDescription")
    @Expose
    private List<VedicLuckPlanetDescription> vedicLuckPlanetDescription = null;

    public String getBanner() {
        return banner;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public VedicLuckCategory getVedicLuckCategory() {
        return vedicLuckCategory;
    }

    public VedicLuckChart getVedicLuckChart() {
        return vedicLuckChart;
    }

    public List<VedicLuckPlanetDescription> getVedicLuckPlanetDescription() {
        return vedicLuckPlanetDescription;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVedicLuckCategory(VedicLuckCategory vedicLuckCategory) {
        this.vedicLuckCategory = vedicLuckCategory;
    }

    public void setVedicLuckChart(VedicLuckChart vedicLuckChart) {
        this.vedicLuckChart = vedicLuckChart;
    }

    public void setVedicLuckPlanetDescription(List<VedicLuckPlanetDescription> vedicLuckPlanetDescription) {
        this.vedicLuckPlanetDescription = vedicLuckPlanetDescription;
    }

}
