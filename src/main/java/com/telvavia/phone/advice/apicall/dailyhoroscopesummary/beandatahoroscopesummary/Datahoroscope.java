/*
 * Holds one horoscope record as Gson reads it from JSON, with each field bound by @SerializedName
 * to a capitalised key such as "ZodiacSignName", so the Java field names can differ from the keys
 * in the payload. It carries the same keys as HoroscopeSummary but stores its identifiers as
 * primitive int, so an absent or null number reads as 0 instead of null. Gson fills the private
 * fields directly through reflection, and the getters and setters only read and write those
 * fields, with no checks or conversion.
 */
package com.telvavia.phone.advice.apicall.dailyhoroscopesummary.beandatahoroscopesummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datahoroscope {

    /**
     * The key text must match the JSON exactly, including case; a key spelled differently in the
     * payload leaves the field at its default (null here) without any error.
     */
    @SerializedName("CmsCategoryEnName")
    @Expose
    private String cmsCategoryEnName;
    @SerializedName("CmsCategoryEnScriptName")
    @Expose
    private String cmsCategoryEnScriptName;
    /**
     * A primitive int: a missing key or JSON null leaves 0, and Gson also accepts a quoted number
     * such as "7" as 7, but a fraction such as 7.5 makes the parse fail.
     */
    @SerializedName("CmsCategoryId")
    @Expose
    private int cmsCategoryId;
    @SerializedName("CmsCategoryName")
    @Expose
    private String cmsCategoryName;
    @SerializedName("CmsFrequencyEnName")
    @Expose
    private String cmsFrequencyEnName;
    @SerializedName("CmsFrequencyEnScriptName")
    @Expose
    private String cmsFrequencyEnScriptName;
    @SerializedName("CmsFrequencyId")
    @Expose
    private int cmsFrequencyId;
    @SerializedName("CmsFrequencyName")
    @Expose
    private String cmsFrequencyName;
    @SerializedName("HoroscopeFrequency")
    @Expose
    private String horoscopeFrequency;
    @SerializedName("HoroscopeId")
    @Expose
    private int horoscopeId;
    @SerializedName("LanguageId")
    @Expose
    private String languageId;
    @SerializedName("Prediction")
    @Expose
    private String prediction;
    @SerializedName("PredictionDate")

    @Expose
    private PredictionDate predictionDate;
    @SerializedName("ZodiacSignDate")
    @Expose
    private String zodiacSignDate;
    @SerializedName("ZodiacSignEnName")
    @Expose
    private String zodiacSignEnName;
    @SerializedName("ZodiacSignEnScriptName")
    @Expose
    private String zodiacSignEnScriptName;
    /**
     * Like the other int fields, 0 here may mean a real 0 or a key that was absent, since the two
     * cannot be told apart after parsing.
     */
    @SerializedName("ZodiacSignId")
    @Expose
    private int zodiacSignId;
    @SerializedName("ZodiacSignName")
    @Expose
    private String zodiacSignName;

    public String getCmsCategoryEnName() {
        return this.cmsCategoryEnName;
    }

    public String getCmsCategoryEnScriptName() {
        return this.cmsCategoryEnScriptName;
    }

    /**
     * Returns 0, never null, when the payload had no CmsCategoryId.
     */
    public int getCmsCategoryId() {
        return this.cmsCategoryId;
    }

    public String getCmsCategoryName() {
        return this.cmsCategoryName;
    }

    public String getCmsFrequencyEnName() {
        return this.cmsFrequencyEnName;
    }

    public String getCmsFrequencyEnScriptName() {
        return this.cmsFrequencyEnScriptName;
    }

    public int getCmsFrequencyId() {
        return this.cmsFrequencyId;
    }

    public String getCmsFrequencyName() {
        return this.cmsFrequencyName;
    }

    public String getHoroscopeFrequency() {
        return this.horoscopeFrequency;
    }

    public int getHoroscopeId() {
        return this.horoscopeId;
    }

    public String getLanguageId() {
        return this.languageId;
    }

    public String getPrediction() {
        return this.prediction;
    }

    public PredictionDate getPredictionDate() {
        return this.predictionDate;
    }

    public String getZodiacSignDate() {
        return this.zodiacSignDate;
    }

    public String getZodiacSignEnName() {
        return this.zodiacSignEnName;
    }

    public String getZodiacSignEnScriptName() {
        return this.zodiacSignEnScriptName;
    }

    public int getZodiacSignId() {
        return this.zodiacSignId;
    }

    public String getZodiacSignName() {
        return this.zodiacSignName;
    }

    /**
     * Setters only replace the stored value; Gson does not call them, so any logic added here
     * would not run during parsing.
     */
    public void setCmsCategoryEnName(String cmsCategoryEnName) {
        this.cmsCategoryEnName = cmsCategoryEnName;
    }

    public void setCmsCategoryEnScriptName(String cmsCategoryEnScriptName) {
        this.cmsCategoryEnScriptName = cmsCategoryEnScriptName;
    }

    public void setCmsCategoryId(int cmsCategoryId) {
        this.cmsCategoryId = cmsCategoryId;
    }

    public void setCmsCategoryName(String cmsCategoryName) {
        this.cmsCategoryName = cmsCategoryName;
    }

    public void setCmsFrequencyEnName(String cmsFrequencyEnName) {
        this.cmsFrequencyEnName = cmsFrequencyEnName;
    }

    public void setCmsFrequencyEnScriptName(String cmsFrequencyEnScriptName) {
        this.cmsFrequencyEnScriptName = cmsFrequencyEnScriptName;
    }

    public void setCmsFrequencyId(int cmsFrequencyId) {
        this.cmsFrequencyId = cmsFrequencyId;
    }

    public void setCmsFrequencyName(String cmsFrequencyName) {
        this.cmsFrequencyName = cmsFrequencyName;
    }

    public void setHoroscopeFrequency(String horoscopeFrequency) {
        this.horoscopeFrequency = horoscopeFrequency;
    }

    public void setHoroscopeId(int horoscopeId) {
        this.horoscopeId = horoscopeId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setPrediction(String prediction) {
        this.prediction = prediction;
    }

    public void setPredictionDate(PredictionDate predictionDate) {
        this.predictionDate = predictionDate;
    }

    public void setZodiacSignDate(String zodiacSignDate) {
        this.zodiacSignDate = zodiacSignDate;
    }

    public void setZodiacSignEnName(String zodiacSignEnName) {
        this.zodiacSignEnName = zodiacSignEnName;
    }

    public void setZodiacSignEnScriptName(String zodiacSignEnScriptName) {
        this.zodiacSignEnScriptName = zodiacSignEnScriptName;
    }

    public void setZodiacSignId(int zodiacSignId) {
        this.zodiacSignId = zodiacSignId;
    }

    public void setZodiacSignName(String zodiacSignName) {
        this.zodiacSignName = zodiacSignName;
    }

}
