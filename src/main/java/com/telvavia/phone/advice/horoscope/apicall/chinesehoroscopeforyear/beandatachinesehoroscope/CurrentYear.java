/*
 * Gson model of the current-year prediction entry, mapped from the capitalised JSON keys in each
 * @SerializedName; PreviousYear has the same fields and keys.
 */
package com.telvavia.phone.advice.horoscope.apicall.chinesehoroscopeforyear.beandatachinesehoroscope;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentYear {

    /**
     * The id and year fields are int, so a missing key leaves 0 rather than null.
     */
    @SerializedName("ChineseHoroscopeId")
    @Expose
    private int chineseHoroscopeId;
    @SerializedName("ChineseZodiacSignEnName")
    @Expose
    private String chineseZodiacSignEnName;
    @SerializedName("ChineseZodiacSignId")
    @Expose
    private int chineseZodiacSignId;
    @SerializedName("ChineseZodiacSignName")
    @Expose
    private String chineseZodiacSignName;
    /**
     * LanguageId is a String, while the id fields are ints; this matches the string language id
     * that ApiCallChineseHoroscopeForYear sends with the request.
     */
    @SerializedName("LanguageId")
    @Expose
    private String languageId;
    /**
     * Unlike the int fields, this is null when the key is absent from the JSON.
     */
    @SerializedName("Prediction")
    @Expose
    private String prediction;
    @SerializedName("PredictionYear")
    @Expose
    private int predictionYear;

    /**
     * The getters and setters hold no logic; Gson sets the fields by reflection, not through these
     * setters.
     */
    public int getChineseHoroscopeId() {
        return chineseHoroscopeId;
    }

    public void setChineseHoroscopeId(int chineseHoroscopeId) {
        this.chineseHoroscopeId = chineseHoroscopeId;
    }

    public String getChineseZodiacSignEnName() {
        return chineseZodiacSignEnName;
    }

    public void setChineseZodiacSignEnName(String chineseZodiacSignEnName) {
        this.chineseZodiacSignEnName = chineseZodiacSignEnName;
    }

    public int getChineseZodiacSignId() {
        return chineseZodiacSignId;
    }

    public void setChineseZodiacSignId(int chineseZodiacSignId) {
        this.chineseZodiacSignId = chineseZodiacSignId;
    }

    public String getChineseZodiacSignName() {
        return chineseZodiacSignName;
    }

    public void setChineseZodiacSignName(String chineseZodiacSignName) {
        this.chineseZodiacSignName = chineseZodiacSignName;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getPrediction() {
        return prediction;
    }

    public void setPrediction(String prediction) {
        this.prediction = prediction;
    }

    public int getPredictionYear() {
        return predictionYear;
    }

    public void setPredictionYear(int predictionYear) {
        this.predictionYear = predictionYear;
    }

}
