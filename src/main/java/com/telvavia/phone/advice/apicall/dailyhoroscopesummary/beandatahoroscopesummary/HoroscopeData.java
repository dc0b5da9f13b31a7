/*
 * Wraps the "horoscopeSummary" JSON array, whose key is lower camel case unlike the other keys;
 * the list stays null when that key is missing and is empty for [].
 */
package com.telvavia.phone.advice.apicall.dailyhoroscopesummary.beandatahoroscopesummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HoroscopeData {

    @SerializedName("horoscopeSummary")
    @Expose
    private List<HoroscopeSummary> horoscopeSummary = null;

    public List<HoroscopeSummary> getHoroscopeSummary() {
        return horoscopeSummary;
    }

    public void setHoroscopeSummary(List<HoroscopeSummary> horoscopeSummary) {
        this.horoscopeSummary = horoscopeSummary;
    }

}
