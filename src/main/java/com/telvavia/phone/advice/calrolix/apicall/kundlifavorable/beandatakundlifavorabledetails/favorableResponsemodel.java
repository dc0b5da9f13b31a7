/*
 * Gson model of the favorable points payload inside MainDataFavorabel's Data field. Each field is
 * bound to one snake_case JSON key, and the accessors only read and write the stored value,
 * without conversion or checks. Any key missing from the JSON leaves its field null, including the
 * Integer fields. The remaining values, such as colour, day, god, mantra, metal and stone, are
 * kept as plain strings, exactly as the service sends them.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlifavorable.beandatakundlifavorabledetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class favorableResponsemodel {


    /**
     * The date is kept as the raw string from the JSON and is never parsed.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * This is a boxed Integer, so a missing destiny_number stays null instead of becoming 0.
     */
    @SerializedName("destiny_number")
    @Expose
    private Integer destinyNumber;
    /**
     * The evil, friendly and neutral number keys are held as strings, so a value listing several
     * numbers is stored as received.
     */
    @SerializedName("evil_num")
    @Expose
    private String evilNum;
    @SerializedName("fav_color")
    @Expose
    private String favColor;
    @SerializedName("fav_day")
    @Expose
    private String favDay;
    @SerializedName("fav_god")
    @Expose
    private String favGod;
    @SerializedName("fav_mantra")
    @Expose
    private String favMantra;
    @SerializedName("fav_metal")
    @Expose
    private String favMetal;
    @SerializedName("fav_stone")
    @Expose
    private String favStone;
    @SerializedName("fav_substone")
    @Expose
    private String favSubstone;
    @SerializedName("friendly_num")
    @Expose
    private String friendlyNum;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * name_number is numeric here, while the name key above is text.
     */
    @SerializedName("name_number")
    @Expose
    private Integer nameNumber;
    @SerializedName("neutral_num")
    @Expose
    private String neutralNum;
    /**
     * radical_num and radical_number are two separate JSON keys. The first is stored as a String
     * and the second as an Integer, so keep them apart when mapping.
     */
    @SerializedName("radical_num")
    @Expose
    private String radicalNum;
    @SerializedName("radical_number")
    @Expose
    private Integer radicalNumber;
    @SerializedName("radical_ruler")
    @Expose
    private String radicalRuler;

    /**
     * Getters return the stored references. Unboxing a null Integer from getDestinyNumber,
     * getNameNumber or getRadicalNumber into an int throws a NullPointerException.
     */
    public String getDate() {
        return date;
    }

    public Integer getDestinyNumber() {
        return destinyNumber;
    }

    public String getEvilNum() {
        return evilNum;
    }

    public String getFavColor() {
        return favColor;
    }

    public String getFavDay() {
        return favDay;
    }

    public String getFavGod() {
        return favGod;
    }

    public String getFavMantra() {
        return favMantra;
    }

    public String getFavMetal() {
        return favMetal;
    }

    public String getFavStone() {
        return favStone;
    }

    public String getFavSubstone() {
        return favSubstone;
    }

    public String getFriendlyNum() {
        return friendlyNum;
    }

    public String getName() {
        return name;
    }

    public Integer getNameNumber() {
        return nameNumber;
    }

    public String getNeutralNum() {
        return neutralNum;
    }

    public String getRadicalNum() {
        return radicalNum;
    }

    public Integer getRadicalNumber() {
        return radicalNumber;
    }

    public String getRadicalRuler() {
        return radicalRuler;
    }

    /**
     * Setters only overwrite the fields, so they can rebuild or adjust a model outside Gson.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setDestinyNumber(Integer destinyNumber) {
        this.destinyNumber = destinyNumber;
    }

    public void setEvilNum(String evilNum) {
        this.evilNum = evilNum;
    }

    public void setFavColor(String favColor) {
        this.favColor = favColor;
    }

    public void setFavDay(String favDay) {
        this.favDay = favDay;
    }

    public void setFavGod(String favGod) {
        this.favGod = favGod;
    }

    public void setFavMantra(String favMantra) {
        this.favMantra = favMantra;
    }

    public void setFavMetal(String favMetal) {
        this.favMetal = favMetal;
    }

    public void setFavStone(String favStone) {
        this.favStone = favStone;
    }

    public void setFavSubstone(String favSubstone) {
        this.favSubstone = favSubstone;
    }

    public void setFriendlyNum(String friendlyNum) {
        this.friendlyNum = friendlyNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameNumber(Integer nameNumber) {
        this.nameNumber = nameNumber;
    }

    public void setNeutralNum(String neutralNum) {
        this.neutralNum = neutralNum;
    }

    public void setRadicalNum(String radicalNum) {
        this.radicalNum = radicalNum;
    }

    public void setRadicalNumber(Integer radicalNumber) {
        this.radicalNumber = radicalNumber;
    }

    public void setRadicalRuler(String radicalRuler) {
        this.radicalRuler = radicalRuler;
    }
}
