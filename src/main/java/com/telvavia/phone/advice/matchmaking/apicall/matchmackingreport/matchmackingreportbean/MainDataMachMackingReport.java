/*
 * Payload of the match report under the Data key. It groups five separately parsed sections:
 * ashtakoota points, the text conclusion, gallaro percentages, and RajjuDosha and VedhaDosha
 * objects. Any section missing from the JSON is left null.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingreport.matchmackingreportbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataMachMackingReport {

    @SerializedName("ashtakoota")
    @Expose
    private Ashtakoota ashtakoota;
    /**
     * Uses the Conclusion class from this report package. The class of the same name in the
     * gallaro dosha package has different keys.
     */
    @SerializedName("conclusion")
    @Expose
    private Conclusion conclusion;
    @SerializedName("gallaro")
    @Expose
    private Gallaro gallaro;
    @SerializedName("rajju_dosha")
    @Expose
    private RajjuDosha rajjuDosha;
    @SerializedName("vedha_dosha")
    @Expose
    private VedhaDosha vedhaDosha;

    public Ashtakoota getAshtakoota() {
        return ashtakoota;
    }

    public void setAshtakoota(Ashtakoota ashtakoota) {
        this.ashtakoota = ashtakoota;
    }

    public Conclusion getConclusion() {
        return conclusion;
    }

    public void setConclusion(Conclusion conclusion) {
        this.conclusion = conclusion;
    }

    public Gallaro getGallaro() {
        return gallaro;
    }

    public void setGallaro(Gallaro gallaro) {
        this.gallaro = gallaro;
    }

    public RajjuDosha getRajjuDosha() {
        return rajjuDosha;
    }

    public void setRajjuDosha(RajjuDosha rajjuDosha) {
        this.rajjuDosha = rajjuDosha;
    }

    public VedhaDosha getVedhaDosha() {
        return vedhaDosha;
    }

    public void setVedhaDosha(VedhaDosha vedhaDosha) {
        this.vedhaDosha = vedhaDosha;
    }

}
