/*
 * Gson model for the "Data" part of a sadhesati remedy response: a list of remedy strings and the
 * text under the "what_is_sadhesati" key.
 */
package com.telvavia.phone.advice.calrolix.apicall.sadhesatiremedy.beandatasahesatiremedy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseSadhesatiRemedyResponseModel {
    @SerializedName("remedies")
    @Expose
    private List<String> remedies = null;
    @SerializedName("what_is_sadhesati")
    @Expose
    private String whatIsSadhesati;

    public List<String> getRemedies() {
        return remedies;
    }

    public String getWhatIsSadhesati() {
        return whatIsSadhesati;
    }

    public void setRemedies(List<String> remedies) {
        this.remedies = remedies;
    }

    public void setWhatIsSadhesati(String whatIsSadhesati) {
        this.whatIsSadhesati = whatIsSadhesati;
    }
}
