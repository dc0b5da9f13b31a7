/*
 * Holds one entry of the horoscopeSummary array in a response, binding each private field through
 * @SerializedName to a capitalised JSON key that Gson fills by reflection. Identifiers are boxed
 * Integer, so a key left out of the payload or sent as null reads back as null rather than 0; that
 * is how this class differs from Datahoroscope, which has the same keys. The getters and setters
 * pass values straight through with no validation.
 */
package com.telvavia.phone.advice.apicall.dailyhoroscopesummary.beandatahoroscopesummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HoroscopeSummary {

    @SerializedName("CmsCategoryEnName")
    @Expose
    private String cmsCategoryEnName;
    @SerializedName("CmsCategoryEnScriptName")
    @Expose
    private String cmsCategoryEnScriptName;
    /**
     * Boxed so that absence shows as null; assigning getCmsCategoryId() to an int unboxes it and
     * throws NullPointerException when the key was missing.
     */
    @SerializedName("CmsCategoryId")
    @Expose
    private Integer cmsCategoryId;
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
    private Integer cmsFrequencyId;
    @SerializedName("CmsFrequencyName")
    @Expose
    private String cmsFrequencyName;
    @SerializedName("HoroscopeFrequency")
    @Expose
    private String horoscopeFrequency;
    @SerializedName("HoroscopeId")
    @Expose
    private Integer horoscopeId;
    /**
     * A String even though it names an id; a JSON number such as 1 is stored as the text "1".
     */
    @SerializedName("LanguageId")
    @Expose
    private String languageId;
    /**
     * The forecast text, read verbatim; Gson decodes JSON escape sequences into real characters
     * but does not trim or otherwise change the text.
     */
    @SerializedName("Prediction")
    @Expose
    private String prediction;
    /**
     * A nested JSON object mapped onto PredictionDate; it is null when the key is absent or the
     * value is JSON null.
     */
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
     * With Integer, a quoted value such as "5" still parses to 5, while a non-numeric string makes
     * Gson fail the whole parse rather than leave this null.
     */
    @SerializedName("ZodiacSignId")
    @Expose
    private Integer zodiacSignId;
    @SerializedName("ZodiacSignName")
    @Expose
    private String zodiacSignName;

    public String getCmsCategoryEnName() {
        return cmsCategoryEnName;
    }

    public String getCmsCategoryEnScriptName() {
        return cmsCategoryEnScriptName;
    }

    /**
     * May return null; compare with equals, or check for null before unboxing.
     */
    public Integer getCmsCategoryId() {
        return cmsCategoryId;
    }

    public String getCmsCategoryName() {
        return cmsCategoryName;
    }

    public String getCmsFrequencyEnName() {
        return cmsFrequencyEnName;
    }

    public String getCmsFrequencyEnScriptName() {
        return cmsFrequencyEnScriptName;
    }

    public Integer getCmsFrequencyId() {
        return cmsFrequencyId;
    }

    public String getCmsFrequencyName() {
        return cmsFrequencyName;
    }

    public String getHoroscopeFrequency() {
        return horoscopeFrequency;
    }

    /**
     * Two boxed ids with the same value above 127 are not guaranteed to be ==, so compare them
     * with equals.
     */
    public Integer getHoroscopeId() {
        return horoscopeId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getPrediction() {
        return prediction;
    }

    public PredictionDate getPredictionDate() {
        return predictionDate;
    }


    public String getZodiacSignDate() {
        return zodiacSignDate;
    }

    public String getZodiacSignEnName() {
        return zodiacSignEnName;
    }

    public String getZodiacSignEnScriptName() {
        return zodiacSignEnScriptName;
    }

    public Integer getZodiacSignId() {
        return zodiacSignId;
    }

    public String getZodiacSignName() {
        return zodiacSignName;
    }

    public void setCmsCategoryEnName(String cmsCategoryEnName) {
        this.cmsCategoryEnName = cmsCategoryEnName;
    }

    public void setCmsCategoryEnScriptName(String cmsCategoryEnScriptName) {
        this.cmsCategoryEnScriptName = cmsCategoryEnScriptName;
    }

    /**
     * Accepts null, which clears the id and makes any later caller that unboxes it throw.
     */
    public void setCmsCategoryId(Integer cmsCategoryId) {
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

    public void setCmsFrequencyId(Integer cmsFrequencyId) {
        this.cmsFrequencyId = cmsFrequencyId;
    }

    public void setCmsFrequencyName(String cmsFrequencyName) {
        this.cmsFrequencyName = cmsFrequencyName;
    }

    public void setHoroscopeFrequency(String horoscopeFrequency) {
        this.horoscopeFrequency = horoscopeFrequency;
    }

    public void setHoroscopeId(Integer horoscopeId) {
        this.horoscopeId = horoscopeId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setPrediction(String prediction) {
        this.prediction = prediction;
    }

    /**
     * Stores the reference as given, so later changes to that PredictionDate object show through
     * this summary.
     */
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

    public void setZodiacSignId(Integer zodiacSignId) {
        this.zodiacSignId = zodiacSignId;
    }

    public void setZodiacSignName(String zodiacSignName) {
        this.zodiacSignName = zodiacSignName;
    }

}
