/*
 * Gson model for the Data object of MainDataMatchMackingAstroDetail, which is the type the
 * astro-details call delivers, with one MaleAndFemaleAstroDetails under each of
 * female_astro_details and male_astro_details. Fields are bound by their @SerializedName strings,
 * so changing those strings leaves the fields null; an absent key does the same.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingastrodetails.beandatamatchamkingastrodetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseMatchmakingAstroDetailsResponseModel {
    @SerializedName("female_astro_details")
    @Expose
    private MaleAndFemaleAstroDetails femaleAstroDetails;
    @SerializedName("male_astro_details")
    @Expose
    private MaleAndFemaleAstroDetails maleAstroDetails;

    public void setFemaleAstroDetails(MaleAndFemaleAstroDetails femaleAstroDetails) {
        this.femaleAstroDetails = femaleAstroDetails;
    }

    public void setMaleAstroDetails(MaleAndFemaleAstroDetails maleAstroDetails) {
        this.maleAstroDetails = maleAstroDetails;
    }

    public MaleAndFemaleAstroDetails getFemaleAstroDetails() {
        return femaleAstroDetails;
    }

    public MaleAndFemaleAstroDetails getMaleAstroDetails() {
        return maleAstroDetails;
    }
}
