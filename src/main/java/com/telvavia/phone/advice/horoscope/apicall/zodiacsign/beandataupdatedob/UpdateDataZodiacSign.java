/*
 * Gson-mapped record for one zodiac sign as returned in the Data list of UpdateZodiacSignResponse
 * after a date-of-birth update. It carries the sign's identifiers and names, its date text,
 * description and language id, and a set of lucky attributes. Every field is set by Gson from the
 * JSON key named in its annotation; getters and setters only read and write the field, with no
 * conversion or validation.
 */
package com.telvavia.phone.advice.horoscope.apicall.zodiacsign.beandataupdatedob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateDataZodiacSign {

    /**
     * A primitive int, so a missing or null ZodiacSignId leaves 0 rather than null; 0 therefore
     * cannot be told apart from an absent value.
     */
    @SerializedName("ZodiacSignId")
    @Expose
    private int zodiacSignId;
    @SerializedName("ZodiacSignName")
    @Expose
    private String zodiacSignName;
    /**
     * Gson fills the two En fields independently of ZodiacSignName, so any of the three may be
     * null while the others are set.
     */
    @SerializedName("ZodiacSignEnName")
    @Expose
    private String zodiacSignEnName;
    @SerializedName("ZodiacSignEnScriptName")
    @Expose
    private String zodiacSignEnScriptName;
    /**
     * Held as raw text; nothing here parses it, so its format is whatever the server sends.
     */
    @SerializedName("ZodiacSignDate")
    @Expose
    private String zodiacSignDate;
    @SerializedName("ZodiacSignDescription")
    @Expose
    private String zodiacSignDescription;
    /**
     * A String, the same type as the language id ApiCallZodiacSign sends with the request.
     */
    @SerializedName("LanguageId")
    @Expose
    private String languageId;
    @SerializedName("RulingPlanet")
    @Expose
    private String rulingPlanet;
    @SerializedName("LuckyDay")
    @Expose
    private String luckyDay;
    @SerializedName("LuckyColor")
    @Expose
    private String luckyColor;
    /**
     * Kept as a String, so non-numeric or multi-value text from the server is stored as is;
     * callers needing an int must parse it themselves.
     */
    @SerializedName("LuckyNumber")
    @Expose
    private String luckyNumber;
    @SerializedName("LuckyGemstone")
    @Expose
    private String luckyGemstone;
    @SerializedName("LuckyFlower")
    @Expose
    private String luckyFlower;
    @SerializedName("LuckyDirection")
    @Expose
    private String luckyDirection;
    /**
     * One String, not a list; several compatible signs, if sent, arrive as a single text value.
     */
    @SerializedName("CompatibleZodiacSign")
    @Expose
    private String compatibleZodiacSign;
    @SerializedName("LuckyElement")
    @Expose
    private String luckyElement;
    @SerializedName("LuckySymbol")
    @Expose
    private String luckySymbol;
    /**
     * Like every String field here, stays null when its key is absent from the JSON.
     */
    @SerializedName("LuckyHouse")
    @Expose
    private String luckyHouse;

    public String getCompatibleZodiacSign() {
        return compatibleZodiacSign;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getLuckyColor() {
        return luckyColor;
    }

    public String getLuckyDay() {
        return luckyDay;
    }

    public String getLuckyDirection() {
        return luckyDirection;
    }

    public String getLuckyElement() {
        return luckyElement;
    }

    public String getLuckyFlower() {
        return luckyFlower;
    }

    public String getLuckyGemstone() {
        return luckyGemstone;
    }

    public String getLuckyHouse() {
        return luckyHouse;
    }

    public String getLuckyNumber() {
        return luckyNumber;
    }

    public String getLuckySymbol() {
        return luckySymbol;
    }

    public String getRulingPlanet() {
        return rulingPlanet;
    }

    public String getZodiacSignDate() {
        return zodiacSignDate;
    }

    public String getZodiacSignDescription() {
        return zodiacSignDescription;
    }

    public String getZodiacSignEnName() {
        return zodiacSignEnName;
    }

    public String getZodiacSignEnScriptName() {
        return zodiacSignEnScriptName;
    }

    /**
     * Returns 0 when the JSON omitted ZodiacSignId or set it to null.
     */
    public int getZodiacSignId() {
        return zodiacSignId;
    }

    public String getZodiacSignName() {
        return zodiacSignName;
    }

    public void setCompatibleZodiacSign(String compatibleZodiacSign) {
        this.compatibleZodiacSign = compatibleZodiacSign;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setLuckyColor(String luckyColor) {
        this.luckyColor = luckyColor;
    }

    public void setLuckyDay(String luckyDay) {
        this.luckyDay = luckyDay;
    }

    public void setLuckyDirection(String luckyDirection) {
        this.luckyDirection = luckyDirection;
    }

    public void setLuckyElement(String luckyElement) {
        this.luckyElement = luckyElement;
    }

    public void setLuckyFlower(String luckyFlower) {
        this.luckyFlower = luckyFlower;
    }

    public void setLuckyGemstone(String luckyGemstone) {
        this.luckyGemstone = luckyGemstone;
    }

    public void setLuckyHouse(String luckyHouse) {
        this.luckyHouse = luckyHouse;
    }

    public void setLuckyNumber(String luckyNumber) {
        this.luckyNumber = luckyNumber;
    }

    public void setLuckySymbol(String luckySymbol) {
        this.luckySymbol = luckySymbol;
    }

    public void setRulingPlanet(String rulingPlanet) {
        this.rulingPlanet = rulingPlanet;
    }

    public void setZodiacSignDate(String zodiacSignDate) {
        this.zodiacSignDate = zodiacSignDate;
    }

    public void setZodiacSignDescription(String zodiacSignDescription) {
        this.zodiacSignDescription = zodiacSignDescription;
    }

    public void setZodiacSignEnName(String zodiacSignEnName) {
        this.zodiacSignEnName = zodiacSignEnName;
    }

    public void setZodiacSignEnScriptName(String zodiacSignEnScriptName) {
        this.zodiacSignEnScriptName = zodiacSignEnScriptName;
    }

    /**
     * Accepts any int, including 0 and negatives; no range check is applied.
     */
    public void setZodiacSignId(int zodiacSignId) {
        this.zodiacSignId = zodiacSignId;
    }

    public void setZodiacSignName(String zodiacSignName) {
        this.zodiacSignName = zodiacSignName;
    }

}
