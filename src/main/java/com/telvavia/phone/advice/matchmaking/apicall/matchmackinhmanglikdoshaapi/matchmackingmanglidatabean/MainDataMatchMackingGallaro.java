/*
 * Data payload of the gallaro dosha response, combining an overall conclusion with separate female
 * and male sections. MainDataMangliMatchMaking holds it under the Data key.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackinhmanglikdoshaapi.matchmackingmanglidatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataMatchMackingGallaro {

    /**
     * This Conclusion is the dosha package's class with match and report keys, not the report
     * package's class of the same name.
     */
    @SerializedName("conclusion")
    @Expose
    private Conclusion conclusion;
    @SerializedName("female")
    @Expose
    private Female female;
    @SerializedName("male")
    @Expose
    private Male male;

    public Conclusion getConclusion() {
        return conclusion;
    }

    public void setConclusion(Conclusion conclusion) {
        this.conclusion = conclusion;
    }

    public Female getFemale() {
        return female;
    }

    public void setFemale(Female female) {
        this.female = female;
    }

    public Male getMale() {
        return male;
    }

    public void setMale(Male male) {
        this.male = male;
    }

}
