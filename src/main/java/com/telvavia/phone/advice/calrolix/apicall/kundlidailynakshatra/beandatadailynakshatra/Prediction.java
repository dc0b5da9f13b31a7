/*
 * Holds one day's four prediction texts (health, emotions, personal life and luck), each read by
 * Gson from its own key and left null when absent.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlidailynakshatra.beandatadailynakshatra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The day's nakshatra prediction, one text for each part of life.
 */
public class Prediction {
    @SerializedName("health")
    @Expose
    private String health;

    @SerializedName("emotions")
    @Expose
    private String emotions;

    /**
     * The annotation, not the field name, fixes the JSON key personal_life.
     */
    @SerializedName("personal_life")
    @Expose
    private String personalLife;

    @SerializedName("luck")
    @Expose
    private String luck;

    public String getHealth() {
        return health;
    }

    public String getEmotions() {
        return emotions;
    }

    public String getPersonalLife() {
        return personalLife;
    }

    public String getLuck() {
        return luck;
    }
}
