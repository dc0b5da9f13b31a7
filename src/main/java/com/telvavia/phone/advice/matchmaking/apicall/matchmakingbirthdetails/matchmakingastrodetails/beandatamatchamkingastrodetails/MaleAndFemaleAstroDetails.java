/*
 * Gson bean holding one subject's astrological attributes from the matchmaking response. Each
 * field is filled from the JSON key named in its SerializedName, and the getters and setters only
 * read and write those fields. Any key absent from the JSON leaves its field null.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmakingastrodetails.beandatamatchamkingastrodetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaleAndFemaleAstroDetails {
    /**
     * SerializedName keys are matched exactly, case included, so "Varna" and "varna" are different
     * keys. Renaming the Java field is harmless, but changing the key string stops that value from
     * loading.
     */
    @SerializedName("Varna")
    @Expose
    private String varna;

    public String getVarna() {
        return varna;
    }

    public void setVarna(String varna) {
        this.varna = varna;
    }

    public String getVashya() {
        return vashya;
    }

    public void setVashya(String vashya) {
        this.vashya = vashya;
    }

    public String getYoni() {
        return yoni;
    }

    public void setYoni(String yoni) {
        this.yoni = yoni;
    }

    public String getGan() {
        return gan;
    }

    public void setGan(String gan) {
        this.gan = gan;
    }

    @SerializedName("Vashya")
    @Expose
    private String vashya;
    /**
     * Expose matters only when Gson is built with excludeFieldsWithoutExposeAnnotation. Every
     * field here carries it, so all of them are read either way.
     */
    @SerializedName("Yoni")
    @Expose
    private String yoni;
    @SerializedName("Gan")
    @Expose
    private String gan;
    @SerializedName("Nadi")
    @Expose
    private String nadi;
    @SerializedName("SignLord")
    @Expose
    private String signLord;
    /**
     * The key is spelled Naksahtra, and NaksahtraLord below uses the same spelling. Both must stay
     * identical to the JSON keys for their values to load.
     */
    @SerializedName("Naksahtra")
    @Expose
    private String naksahtra;
    @SerializedName("NaksahtraLord")
    @Expose
    private String naksahtraLord;
    /**
     * Integer rather than int, so a missing Charan stays null instead of becoming 0. Unboxing it
     * without a null check throws NullPointerException.
     */
    @SerializedName("Charan")
    @Expose
    private Integer charan;
    @SerializedName("Yog")
    @Expose
    private String yog;
    @SerializedName("Karan")
    @Expose
    private String karan;
    @SerializedName("Tithi")
    @Expose
    private String tithi;
    /**
     * From here on the keys are lowercase, unlike the capitalized keys above, and name_alphabet
     * maps to the camel-case field nameAlphabet.
     */
    @SerializedName("yunja")
    @Expose
    private String yunja;
    @SerializedName("tatva")
    @Expose
    private String tatva;
    @SerializedName("name_alphabet")
    @Expose
    private String nameAlphabet;
    @SerializedName("paya")
    @Expose
    private String paya;

    public String getNadi() {
        return nadi;
    }

    public void setNadi(String nadi) {
        this.nadi = nadi;
    }

    public String getSignLord() {
        return signLord;
    }

    public void setSignLord(String signLord) {
        this.signLord = signLord;
    }

    public String getNaksahtra() {
        return naksahtra;
    }

    public void setNaksahtra(String naksahtra) {
        this.naksahtra = naksahtra;
    }

    public String getNaksahtraLord() {
        return naksahtraLord;
    }

    public void setNaksahtraLord(String naksahtraLord) {
        this.naksahtraLord = naksahtraLord;
    }

    public Integer getCharan() {
        return charan;
    }

    public void setCharan(Integer charan) {
        this.charan = charan;
    }

    public String getYog() {
        return yog;
    }

    public void setYog(String yog) {
        this.yog = yog;
    }

    public String getKaran() {
        return karan;
    }

    public void setKaran(String karan) {
        this.karan = karan;
    }

    public String getTithi() {
        return tithi;
    }

    public void setTithi(String tithi) {
        this.tithi = tithi;
    }

    public String getYunja() {
        return yunja;
    }

    public void setYunja(String yunja) {
        this.yunja = yunja;
    }

    public String getTatva() {
        return tatva;
    }

    public void setTatva(String tatva) {
        this.tatva = tatva;
    }

    public String getNameAlphabet() {
        return nameAlphabet;
    }

    public void setNameAlphabet(String nameAlphabet) {
        this.nameAlphabet = nameAlphabet;
    }

    public String getPaya() {
        return paya;
    }

    public void setPaya(String paya) {
        this.paya = paya;
    }

}
