/*
 * Gson-mapped holder for a subscription record nested in the token response, with one getter and
 * setter per JSON key.
 */
package com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstroSubscr {
    /**
     * All fields are boxed, so a key missing from the JSON leaves the field null rather than 0 or
     * false; callers that unbox must check first.
     */
    @SerializedName("AstroSubscrId")
    @Expose
    private Integer astroSubscrId;
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    /**
     * Key names must match the server's JSON exactly, since SerializedName overrides the Java
     * field name.
     */
    @SerializedName("TtaAppUserAstroSubscrId")
    @Expose
    private Integer ttaAppUserAstroSubscrId;
    @SerializedName("TtaAppUserId")
    @Expose
    private Integer ttaAppUserId;

    public Integer getAstroSubscrId() {
        return astroSubscrId;
    }

    public void setAstroSubscrId(Integer astroSubscrId) {
        this.astroSubscrId = astroSubscrId;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Integer getTtaAppUserAstroSubscrId() {
        return ttaAppUserAstroSubscrId;
    }

    public void setTtaAppUserAstroSubscrId(Integer ttaAppUserAstroSubscrId) {
        this.ttaAppUserAstroSubscrId = ttaAppUserAstroSubscrId;
    }

    public Integer getTtaAppUserId() {
        return ttaAppUserId;
    }

    public void setTtaAppUserId(Integer ttaAppUserId) {
        this.ttaAppUserId = ttaAppUserId;
    }

}
