/*
 * Holds one JSON object with the keys IsActive, AstroSubscrId, TtaAppUserId and
 * TtaAppUserAstroSubscrId. Gson fills it through the @SerializedName mappings, and the getters and
 * setters read and write the fields without checks.
 */
package com.telvavia.phone.advice.apicall.notificationscreen.notificationapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    /**
     * The fields are boxed Boolean and Integer, so a key missing from the JSON leaves its field
     * null rather than false or 0. Callers that unbox them must check for null first.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;

    @SerializedName("AstroSubscrId")
    @Expose
    private Integer astroSubscrId;

    @SerializedName("TtaAppUserId")
    @Expose
    private Integer ttaAppUserId;

    @SerializedName("TtaAppUserAstroSubscrId")
    @Expose
    private Integer ttaAppUserAstroSubscrId;

    public Integer getAstroSubscrId() {
        return astroSubscrId;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Integer getTtaAppUserAstroSubscrId() {
        return ttaAppUserAstroSubscrId;
    }

    public Integer getTtaAppUserId() {
        return ttaAppUserId;
    }

    public void setAstroSubscrId(Integer astroSubscrId) {
        this.astroSubscrId = astroSubscrId;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setTtaAppUserAstroSubscrId(Integer ttaAppUserAstroSubscrId) {
        this.ttaAppUserAstroSubscrId = ttaAppUserAstroSubscrId;
    }

    public void setTtaAppUserId(Integer ttaAppUserId) {
        this.ttaAppUserId = ttaAppUserId;
    }
}
