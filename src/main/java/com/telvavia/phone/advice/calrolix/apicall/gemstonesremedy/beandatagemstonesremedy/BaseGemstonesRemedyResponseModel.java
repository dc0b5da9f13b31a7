/*
 * Gson model for the data object of a gemstone remedy response, holding three nested parts under
 * the JSON keys BENEFIC, LUCKY and LIFE. Gson fills the fields by reflection, so any key the JSON
 * leaves out makes its getter return null.
 */
package com.telvavia.phone.advice.calrolix.apicall.gemstonesremedy.beandatagemstonesremedy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseGemstonesRemedyResponseModel {
    @SerializedName("BENEFIC")
    @Expose
    private BeneficResponseModel bENEFIC;
    @SerializedName("LUCKY")
    @Expose
    private LuckyResponseModel lUCKY;
    @SerializedName("LIFE")
    @Expose
    private LifeRemedyModel lifeRemedy;

    public BeneficResponseModel getBENEFIC() {
        return bENEFIC;
    }
    public LifeRemedyModel getLIFE() {
        return lifeRemedy;
    }
    public LuckyResponseModel getLUCKY() {
        return lUCKY;
    }
    public void setBENEFIC(BeneficResponseModel bENEFIC) {
        this.bENEFIC = bENEFIC;
    }
    public void setLIFE(LifeRemedyModel lifeRemedy) {
        this.lifeRemedy = lifeRemedy;
    }
    public void setLUCKY(LuckyResponseModel lUCKY) {
        this.lUCKY = lUCKY;
    }
}
