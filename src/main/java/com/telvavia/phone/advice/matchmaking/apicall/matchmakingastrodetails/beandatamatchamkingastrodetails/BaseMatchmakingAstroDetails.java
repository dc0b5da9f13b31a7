/*
 * Gson model for the Data object of MatchMakingAstroDetail, holding one MaleAndFemaleAstroDetails
 * under each of the female_astro_details and male_astro_details keys. It has the same JSON shape
 * as BaseMatchmakingAstroDetailsResponseModel; a key missing from the JSON leaves its field, and
 * the matching getter's result, null.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingastrodetails.beandatamatchamkingastrodetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseMatchmakingAstroDetails {
    @SerializedName("female_astro_details")
    @Expose
    private MaleAndFemaleAstroDetails femaleAstroDetails;
    @SerializedName("male_astro_details")
    @Expose
    private MaleAndFemaleAstroDetails maleAstroDetails;

    public MaleAndFemaleAstroDetails getFemaleAstroDetails() {
        return femaleAstroDetails;
    }

    public void setFemaleAstroDetails(MaleAndFemaleAstroDetails femaleAstroDetails) {
        this.femaleAstroDetails = femaleAstroDetails;
    }

    public MaleAndFemaleAstroDetails getMaleAstroDetails() {
        return maleAstroDetails;
    }

    public void setMaleAstroDetails(MaleAndFemaleAstroDetails maleAstroDetails) {
        this.maleAstroDetails = maleAstroDetails;
    }
}
