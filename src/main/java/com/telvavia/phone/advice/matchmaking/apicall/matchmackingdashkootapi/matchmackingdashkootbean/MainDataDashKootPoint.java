/*
 * Holds the Dashakoot result per koot. Every koot except the total reuses MaitriList from the
 * Ashtakoot bean package, and the summary is a Total. Any key missing from the JSON leaves its
 * field null.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingdashkootapi.matchmackingdashkootbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingashtakootpointsapi.ashakootpointdatabean.MaitriList;

public class MainDataDashKootPoint {
    @SerializedName("dina")
    @Expose
    private MaitriList dina;
    @SerializedName("gana")
    @Expose
    private MaitriList gana;
    @SerializedName("mahendra")
    @Expose
    private MaitriList mahendra;
    @SerializedName("rajju")
    @Expose
    private MaitriList rajju;
    @SerializedName("rashi")
    @Expose
    private MaitriList rashi;
    @SerializedName("rasyadhipati")
    @Expose
    private MaitriList rasyadhipati;
    @SerializedName("streeDeergha")
    @Expose
    private MaitriList streeDeergha;
    /**
     * Summary row with its own type, because its point values are Float rather than the per-koot
     * shape.
     */
    @SerializedName("total")
    @Expose
    private Total total;
    @SerializedName("vashya")
    @Expose
    private MaitriList vashya;
    @SerializedName("vedha")
    @Expose
    private MaitriList vedha;
    @SerializedName("yoni")
    @Expose
    private MaitriList yoni;

    public MaitriList getDina() {
        return dina;
    }

    public MaitriList getGana() {
        return gana;
    }

    public MaitriList getMahendra() {
        return mahendra;
    }

    public MaitriList getRajju() {
        return rajju;
    }

    public MaitriList getRashi() {
        return rashi;
    }

    public MaitriList getRasyadhipati() {
        return rasyadhipati;
    }

    public MaitriList getStreeDeergha() {
        return streeDeergha;
    }

    public Total getTotal() {
        return total;
    }

    public MaitriList getVashya() {
        return vashya;
    }

    public MaitriList getVedha() {
        return vedha;
    }

    public MaitriList getYoni() {
        return yoni;
    }

    public void setDina(MaitriList dina) {
        this.dina = dina;
    }

    public void setGana(MaitriList gana) {
        this.gana = gana;
    }

    public void setMahendra(MaitriList mahendra) {
        this.mahendra = mahendra;
    }

    public void setRajju(MaitriList rajju) {
        this.rajju = rajju;
    }

    public void setRashi(MaitriList rashi) {
        this.rashi = rashi;
    }

    public void setRasyadhipati(MaitriList rasyadhipati) {
        this.rasyadhipati = rasyadhipati;
    }

    public void setStreeDeergha(MaitriList streeDeergha) {
        this.streeDeergha = streeDeergha;
    }

    public void setTotal(Total total) {
        this.total = total;
    }

    public void setVashya(MaitriList vashya) {
        this.vashya = vashya;
    }

    public void setVedha(MaitriList vedha) {
        this.vedha = vedha;
    }

    public void setYoni(MaitriList yoni) {
        this.yoni = yoni;
    }
}
