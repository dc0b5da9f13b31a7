package com.telvavia.phone.advice.calrolix.apicall.gemstonesremedy.beandatagemstonesremedy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these from the snake_case JSON keys of the field names; a key missing from the
 * response leaves its field null (false for a boolean).
 */
public class LuckyResponseModel {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("semi_gem")
    @Expose
    private String semiGem;

    @SerializedName("wear_finger")
    @Expose
    private String wearFinger;

    @SerializedName("weight_caret")
    @Expose
    private String weightCaret;

    @SerializedName("wear_day")
    @Expose
    private String wearDay;

    @SerializedName("gem_deity")
    @Expose
    private String gemDeity;

    @SerializedName("wear_metal")
    @Expose
    private String wearMetal;

    public String getName() {
        return name;
    }

    public String getSemiGem() {
        return semiGem;
    }

    public String getWearFinger() {
        return wearFinger;
    }

    public String getWeightCaret() {
        return weightCaret;
    }

    public String getWearDay() {
        return wearDay;
    }

    public String getGemDeity() {
        return gemDeity;
    }

    public String getWearMetal() {
        return wearMetal;
    }
}
