/*
 * Gson model for one person's astrological attributes inside the astro-details response, with a
 * plain getter and setter for each field and no logic of its own. Each field is bound by its
 * @SerializedName string, which must match the server's key exactly in case and spelling, or the
 * field is left null. Every value except charan arrives as a String, and any attribute missing
 * from the JSON stays null.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingastrodetails.beandatamatchamkingastrodetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaleAndFemaleAstroDetails {
    /**
     * Key styles are mixed: these first four keys are lowercase, with name_alphabet in snake case,
     * while every key from Nadi onward starts with a capital letter.
     */
    @SerializedName("tatva")
    @Expose
    private String tatva;
    @SerializedName("paya")
    @Expose
    private String paya;
    @SerializedName("name_alphabet")
    @Expose
    private String nameAlphabet;
    @SerializedName("yunja")
    @Expose
    private String yunja;
    @SerializedName("Nadi")
    @Expose
    private String nadi;
    /**
     * Naksahtra and NaksahtraLord are written exactly as the server's keys, and changing the
     * spelling in either annotation would stop these fields from being filled.
     */
    @SerializedName("Naksahtra")
    @Expose
    private String naksahtra;
    @SerializedName("Tithi")
    @Expose
    private String tithi;
    @SerializedName("Yog")
    @Expose
    private String yog;
    @SerializedName("Yoni")
    @Expose
    private String yoni;
    @SerializedName("SignLord")
    @Expose
    private String signLord;
    @SerializedName("Varna")
    @Expose
    private String varna;
    @SerializedName("Karan")
    @Expose
    private String karan;
    @SerializedName("NaksahtraLord")
    @Expose
    private String naksahtraLord;
    /**
     * Charan is the only numeric field and is boxed, so an absent key gives null rather than 0,
     * and unboxing getCharan() into an int without a null check throws NullPointerException.
     */
    @SerializedName("Charan")
    @Expose
    private Integer charan;
    @SerializedName("Gan")
    @Expose
    private String gan;
    @SerializedName("Vashya")
    @Expose
    private String vashya;

    /**
     * Gson fills the fields by reflection and does not call these setters, so they only matter to
     * code that builds or edits an instance itself.
     */
    public void setTatva(String tatva) {
        this.tatva = tatva;
    }

    public void setPaya(String paya) {
        this.paya = paya;
    }

    public void setNameAlphabet(String nameAlphabet) {
        this.nameAlphabet = nameAlphabet;
    }

    public void setYunja(String yunja) {
        this.yunja = yunja;
    }

    public void setNadi(String nadi) {
        this.nadi = nadi;
    }

    public void setNaksahtra(String naksahtra) {
        this.naksahtra = naksahtra;
    }

    public void setTithi(String tithi) {
        this.tithi = tithi;
    }

    public void setYog(String yog) {
        this.yog = yog;
    }

    public void setYoni(String yoni) {
        this.yoni = yoni;
    }

    public void setSignLord(String signLord) {
        this.signLord = signLord;
    }

    public void setVarna(String varna) {
        this.varna = varna;
    }

    public void setKaran(String karan) {
        this.karan = karan;
    }

    public void setNaksahtraLord(String naksahtraLord) {
        this.naksahtraLord = naksahtraLord;
    }

    public void setCharan(Integer charan) {
        this.charan = charan;
    }

    public void setGan(String gan) {
        this.gan = gan;
    }

    public void setVashya(String vashya) {
        this.vashya = vashya;
    }

    public String getTatva() {
        return tatva;
    }

    public String getPaya() {
        return paya;
    }

    public String getNameAlphabet() {
        return nameAlphabet;
    }

    public String getYunja() {
        return yunja;
    }

    public String getNadi() {
        return nadi;
    }

    public String getNaksahtra() {
        return naksahtra;
    }

    public String getTithi() {
        return tithi;
    }

    public String getYog() {
        return yog;
    }

    public String getYoni() {
        return yoni;
    }

    public String getSignLord() {
        return signLord;
    }

    public String getVarna() {
        return varna;
    }

    public String getKaran() {
        return karan;
    }

    public String getNaksahtraLord() {
        return naksahtraLord;
    }

    public Integer getCharan() {
        return charan;
    }

    public String getGan() {
        return gan;
    }

    public String getVashya() {
        return vashya;
    }
}
