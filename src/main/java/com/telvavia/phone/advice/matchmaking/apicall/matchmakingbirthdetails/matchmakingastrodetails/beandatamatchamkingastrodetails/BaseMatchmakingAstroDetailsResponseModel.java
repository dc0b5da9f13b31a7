/*
 * Gson model for the matchmaking response, holding the male and female details under the keys
 * male_astro_details and female_astro_details as two MaleAndFemaleAstroDetails objects.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmakingastrodetails.beandatamatchamkingastrodetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseMatchmakingAstroDetailsResponseModel {
@SerializedName("male_astro_details")
@Expose
    private MaleAndFemaleAstroDetails maleAstroDetails;

    public MaleAndFemaleAstroDetails getMaleAstroDetails() {
        return maleAstroDetails;
    }

    public void setMaleAstroDetails(MaleAndFemaleAstroDetails maleAstroDetails) {
        this.maleAstroDetails = maleAstroDetails;
    }

    public MaleAndFemaleAstroDetails getFemaleAstroDetails() {
        return femaleAstroDetails;
    }

    public void setFemaleAstroDetails(MaleAndFemaleAstroDetails femaleAstroDetails) {
        this.femaleAstroDetails = femaleAstroDetails;
    }

    /**
     * A missing key leaves this field null. The caller checks only the whole model for null, so
     * consumers must check each side.
     */
    @SerializedName("female_astro_details")
    @Expose
    private MaleAndFemaleAstroDetails femaleAstroDetails;

}
