/*
 * Holds one parsed dashkoot matching response. Gson fills each private field from the JSON key
 * named in its @SerializedName: ten factor entries that share the MaitriList type from the
 * ashtakoot points bean package, plus a Total with the overall score. Nothing is computed here;
 * callers read the entries through the getters. Any key missing from the JSON leaves its field
 * null.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackingdashkootapi.matchmackingdashkootbean;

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
    @SerializedName("yoni")
    @Expose
    private MaitriList yoni;
    @SerializedName("rashi")
    @Expose
    private MaitriList rashi;
    @SerializedName("rasyadhipati")
    @Expose
    private MaitriList rasyadhipati;
    @SerializedName("rajju")
    @Expose
    private MaitriList rajju;
    @SerializedName("vedha")
    @Expose
    private MaitriList vedha;
    @SerializedName("vashya")
    @Expose
    private MaitriList vashya;
    @SerializedName("mahendra")
    @Expose
    private MaitriList mahendra;
    @SerializedName("streeDeergha")
    @Expose
    private MaitriList streeDeergha;
    /**
     * The overall score uses its own Total type, declared alongside this class, instead of the
     * MaitriList type shared by the ten factor fields.
     */
    @SerializedName("total")
    @Expose
    private Total total;

    /**
     * The getters and setters return and store the reference unchanged, so a field left null by
     * parsing stays null and a caller must check it before reading into it.
     */
    public MaitriList getDina() {
        return dina;
    }

    public void setDina(MaitriList dina) {
        this.dina = dina;
    }

    public MaitriList getGana() {
        return gana;
    }

    public void setGana(MaitriList gana) {
        this.gana = gana;
    }

    public MaitriList getYoni() {
        return yoni;
    }

    public void setYoni(MaitriList yoni) {
        this.yoni = yoni;
    }

    public MaitriList getRashi() {
        return rashi;
    }

    public void setRashi(MaitriList rashi) {
        this.rashi = rashi;
    }

    public MaitriList getRasyadhipati() {
        return rasyadhipati;
    }

    public void setRasyadhipati(MaitriList rasyadhipati) {
        this.rasyadhipati = rasyadhipati;
    }

    public MaitriList getRajju() {
        return rajju;
    }

    public void setRajju(MaitriList rajju) {
        this.rajju = rajju;
    }

    public MaitriList getVedha() {
        return vedha;
    }

    public void setVedha(MaitriList vedha) {
        this.vedha = vedha;
    }

    public MaitriList getVashya() {
        return vashya;
    }

    public void setVashya(MaitriList vashya) {
        this.vashya = vashya;
    }

    public MaitriList getMahendra() {
        return mahendra;
    }

    public void setMahendra(MaitriList mahendra) {
        this.mahendra = mahendra;
    }

    public MaitriList getStreeDeergha() {
        return streeDeergha;
    }

    public void setStreeDeergha(MaitriList streeDeergha) {
        this.streeDeergha = streeDeergha;
    }

    public Total getTotal() {
        return total;
    }

    public void setTotal(Total total) {
        this.total = total;
    }
}
