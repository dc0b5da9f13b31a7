/*
 * Gson model for the Sade Sati details carried in the envelope's Data field. Each field is filled
 * from the snake_case JSON key named in its annotation, and the getters and setters only read and
 * write those fields.
 */
package com.telvavia.phone.advice.calrolix.apicall.dosha.sadesathidosha.sadesatidatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SadesatiDataBean {
    /**
     * The dates arrive as strings and are never parsed here, so their format is whatever the
     * service sends.
     */
    @SerializedName("consideration_date")
    @Expose
    private String considerationDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    /**
     * This is a primitive boolean, so a missing is_saturn_retrograde key leaves it false rather
     * than null.
     */
    @SerializedName("is_saturn_retrograde")
    @Expose
    private boolean isSaturnRetrograde;
    /**
     * Kept as the text sent by the service, not converted to a boolean, so callers have to compare
     * strings.
     */
    @SerializedName("is_undergoing_sadhesati")
    @Expose
    private String isUndergoingSadhesati;
    @SerializedName("moon_sign")
    @Expose
    private String moonSign;
    @SerializedName("sadhesati_phase")
    @Expose
    private String sadhesatiPhase;
    /**
     * This is a Boolean wrapper, so it stays null when sadhesati_status is absent or null in the
     * JSON.
     */
    @SerializedName("sadhesati_status")
    @Expose
    private Boolean sadhesatiStatus;
    @SerializedName("saturn_sign")
    @Expose
    private String saturnSign;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("what_is_sadhesati")
    @Expose
    private String whatIsSadhesati;

    public String getConsiderationDate() {
        return considerationDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Autoboxes the primitive field, so this getter never returns null; an absent key reads as
     * false.
     */
    public Boolean getIsSaturnRetrograde() {
        return isSaturnRetrograde;
    }

    public String getIsUndergoingSadhesati() {
        return isUndergoingSadhesati;
    }

    public String getMoonSign() {
        return moonSign;
    }

    public String getSadhesatiPhase() {
        return sadhesatiPhase;
    }

    /**
     * Can return null, and unboxing the result into a boolean without a check throws
     * NullPointerException.
     */
    public Boolean getSadhesatiStatus() {
        return sadhesatiStatus;
    }

    public String getSaturnSign() {
        return saturnSign;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getWhatIsSadhesati() {
        return whatIsSadhesati;
    }

    public void setConsiderationDate(String considerationDate) {
        this.considerationDate = considerationDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIsSaturnRetrograde(boolean isSaturnRetrograde) {
        this.isSaturnRetrograde = isSaturnRetrograde;
    }

    public void setIsUndergoingSadhesati(String isUndergoingSadhesati) {
        this.isUndergoingSadhesati = isUndergoingSadhesati;
    }

    public void setMoonSign(String moonSign) {
        this.moonSign = moonSign;
    }

    public void setSadhesatiPhase(String sadhesatiPhase) {
        this.sadhesatiPhase = sadhesatiPhase;
    }

    public void setSadhesatiStatus(Boolean sadhesatiStatus) {
        this.sadhesatiStatus = sadhesatiStatus;
    }

    public void setSaturnSign(String saturnSign) {
        this.saturnSign = saturnSign;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setWhatIsSadhesati(String whatIsSadhesati) {
        this.whatIsSadhesati = whatIsSadhesati;
    }
}
