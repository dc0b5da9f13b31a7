/*
 * Holds a Gson-mapped response with two birth-detail records of the same type, one read from the
 * JSON key male_astro_details and one from female_astro_details, each reached through a plain
 * getter and setter.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.beandatamatchmakingbirthdetails;

import com.google.gson.annotations.Expose;
import com.telvavia.phone.advice.matchmaking.apicall.beandatamatchmakingbirthdetails.MaleandFemaleBirthdetails;
import com.google.gson.annotations.SerializedName;

public class BaseMatchmakingBirthDetailsResponse {

    /**
     * The Java field names differ from the JSON keys, so renaming a field does no harm, but
     * changing the annotation string stops that record from being filled.
     */
    @SerializedName("male_astro_details")
    @Expose
    private MaleandFemaleBirthdetails maleBirthDetails;
    @SerializedName("female_astro_details")
    @Expose
    private MaleandFemaleBirthdetails femaleBirthDetails;

    public MaleandFemaleBirthdetails getMaleBirthDetails() {
        return maleBirthDetails;
    }

    public void setMaleBirthDetails(MaleandFemaleBirthdetails maleBirthDetails) {
        this.maleBirthDetails = maleBirthDetails;
    }

    public MaleandFemaleBirthdetails getFemaleBirthDetails() {
        return femaleBirthDetails;
    }

    public void setFemaleBirthDetails(MaleandFemaleBirthdetails femaleBirthDetails) {
        this.femaleBirthDetails = femaleBirthDetails;
    }

}
