/*
 * Gson model for the Data object of the birth-details response. It holds the astro details found
 * under male_astro_details and female_astro_details, both of type MaleandFemaleBirthdetails. Gson
 * leaves either field null when its key is absent from the JSON.
 */
package com.telvavia.phone.advice.matchmaking.apicall.beandatamatchmakingbirthdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseMatchmakingBirthDetailsResponse {


    @SerializedName("male_astro_details")
    @Expose
    private MaleandFemaleBirthdetails maleBirthDetails;
    @SerializedName("female_astro_details")
    @Expose
    private MaleandFemaleBirthdetails femaleBirthDetails;

    public MaleandFemaleBirthdetails getFemaleBirthDetails() {
        return femaleBirthDetails;
    }

    public MaleandFemaleBirthdetails getMaleBirthDetails() {
        return maleBirthDetails;
    }

    public void setFemaleBirthDetails(MaleandFemaleBirthdetails femaleBirthDetails) {
        this.femaleBirthDetails = femaleBirthDetails;
    }

    public void setMaleBirthDetails(MaleandFemaleBirthdetails maleBirthDetails) {
        this.maleBirthDetails = maleBirthDetails;
    }


}
