package com.telvavia.phone.advice.calrolix.apicall.dosha.pitradosha.pitradoshadatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson fills these from the snake_case JSON keys of the field names; a key missing from the
 * response leaves its field null (false for a boolean).
 */
public class PitraDoshaMainData {
    @SerializedName("is_pitri_dosha_present")
    @Expose
    private boolean isPitriDoshaPresent;

    @SerializedName("conclusion")
    @Expose
    private String conclusion;

    @SerializedName("what_is_pitri_dosha")
    @Expose
    private String whatIsPitriDosha;

    @SerializedName("rules_matched")
    @Expose
    private List<String> rulesMatched;

    public boolean getIsPitriDoshaPresent() {
        return isPitriDoshaPresent;
    }

    public String getConclusion() {
        return conclusion;
    }

    public String getWhatIsPitriDosha() {
        return whatIsPitriDosha;
    }

    public List<String> getRulesMatched() {
        return rulesMatched;
    }
}
