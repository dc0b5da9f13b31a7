/*
 * Gson-mapped body of the ashtakoot points response. Eight of the ten JSON keys share the
 * MaitriList type, while total and conclusion use their own types. A change to the shape of a
 * single category therefore needs its own type rather than an edit to MaitriList.
 * AshtaKootPointAPI receives this object and passes it unchanged to the success callback.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmakingbirthdetails.matchmackingashtakootpointsapi.ashakootpointdatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingashtakootpointsapi.ashakootpointdatabean.Conclusion;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingashtakootpointsapi.ashakootpointdatabean.MaitriList;

public class MainDataAshtakootPoint {

    @SerializedName("bhakut")
    @Expose
    private MaitriList bhakut;
    @SerializedName("conclusion")
    @Expose
    private Conclusion conclusion;
    @SerializedName("gan")
    @Expose
    private MaitriList gan;
    /**
     * The JSON key here is maitri, while the field and its accessors carry the List suffix.
     */
    @SerializedName("maitri")
    @Expose
    private MaitriList maitriList;
    @SerializedName("nadi")
    @Expose
    private MaitriList nadi;
    @SerializedName("tara")
    @Expose
    private MaitriList tara;
    /**
     * Unlike the category keys, this one maps to Total, which holds the point figures for the
     * whole match.
     */
    @SerializedName("total")
    @Expose
    private Total total;
    @SerializedName("varna")
    @Expose
    private MaitriList varna;
    @SerializedName("vashya")
    @Expose
    private MaitriList vashya;
    @SerializedName("yoni")
    @Expose
    private MaitriList yoni;

    public MaitriList getVarna() {
        return varna;
    }

    public void setVarna(MaitriList varna) {
        this.varna = varna;
    }

    public MaitriList getVashya() {
        return vashya;
    }

    public void setVashya(MaitriList vashya) {
        this.vashya = vashya;
    }

    public MaitriList getTara() {
        return tara;
    }

    public void setTara(MaitriList tara) {
        this.tara = tara;
    }

    public MaitriList getYoni() {
        return yoni;
    }

    public void setYoni(MaitriList yoni) {
        this.yoni = yoni;
    }

    public MaitriList getMaitriList() {
        return maitriList;
    }

    public void setMaitriList(MaitriList maitriList) {
        this.maitriList = maitriList;
    }

    public MaitriList getGan() {
        return gan;
    }

    public void setGan(MaitriList gan) {
        this.gan = gan;
    }

    public MaitriList getBhakut() {
        return bhakut;
    }

    public void setBhakut(MaitriList bhakut) {
        this.bhakut = bhakut;
    }

    public MaitriList getNadi() {
        return nadi;
    }

    public void setNadi(MaitriList nadi) {
        this.nadi = nadi;
    }

    public Total getTotal() {
        return total;
    }

    public void setTotal(Total total) {
        this.total = total;
    }

    public Conclusion getConclusion() {
        return conclusion;
    }

    public void setConclusion(Conclusion conclusion) {
        this.conclusion = conclusion;
    }
}
