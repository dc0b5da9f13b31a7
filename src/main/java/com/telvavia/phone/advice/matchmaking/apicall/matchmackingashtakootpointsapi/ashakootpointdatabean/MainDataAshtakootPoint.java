/*
 * Payload inside Data: eight scored entries, one per JSON key, plus a conclusion and a total. Gson
 * builds the tree by reflection, with the eight entries parsed as MaitriList and the other two as
 * Conclusion and Total. Any key that is absent leaves its field null, so callers walking the
 * entries must check each one before use. The setters replace whole sub-objects and copy nothing.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingashtakootpointsapi.ashakootpointdatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataAshtakootPoint
{
    /**
     * Declared as MaitriList, not Bhakut, so its points are read as float through MaitriList's
     * mapping.
     */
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
     * The Java name differs from the JSON key "maitri"; the annotation alone ties them together,
     * so renaming the field is safe but changing the string is not.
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
     * Total has its own shape, minimum_required plus Float points, and is not a MaitriList.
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

    public MaitriList getBhakut() {
        return bhakut;
    }

    public Conclusion getConclusion() {
        return conclusion;
    }

    public MaitriList getGan() {
        return gan;
    }

    public MaitriList getMaitriList() {
        return maitriList;
    }

    public MaitriList getNadi() {
        return nadi;
    }

    public MaitriList getTara() {
        return tara;
    }

    public Total getTotal() {
        return total;
    }

    public MaitriList getVarna() {
        return varna;
    }

    public MaitriList getVashya() {
        return vashya;
    }

    public MaitriList getYoni() {
        return yoni;
    }

    public void setBhakut(MaitriList bhakut) {
        this.bhakut = bhakut;
    }

    public void setConclusion(Conclusion conclusion) {
        this.conclusion = conclusion;
    }

    public void setGan(MaitriList gan) {
        this.gan = gan;
    }

    public void setMaitriList(MaitriList maitriList) {
        this.maitriList = maitriList;
    }

    public void setNadi(MaitriList nadi) {
        this.nadi = nadi;
    }

    public void setTara(MaitriList tara) {
        this.tara = tara;
    }

    public void setTotal(Total total) {
        this.total = total;
    }

    public void setVarna(MaitriList varna) {
        this.varna = varna;
    }

    public void setVashya(MaitriList vashya) {
        this.vashya = vashya;
    }

    public void setYoni(MaitriList yoni) {
        this.yoni = yoni;
    }
}
