/*
 * Holds one unavailability record as parsed by Gson: the astrologer id, the end of the unavailable
 * period, and a message. Each SerializedName key must match the JSON exactly, misspellings
 * included, and the date is kept as the raw string without parsing.
 */
package com.telvavia.phone.advice.apicall.astrologerunavailabilityapi.astrounavailabilitybean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnAvalaibiliData {

    @SerializedName("AstrologerId")
    @Expose
    private Integer astrologerId;
    /**
     * The key is spelled as the JSON sends it, so changing the spelling would leave this field
     * null after parsing.
     */
    @SerializedName("UnavialabelToDate")
    @Expose
    private String unavialabelToDate;
    @SerializedName("Message")
    @Expose
    private String message;

    public Integer getAstrologerId() {
        return astrologerId;
    }

    public void setAstrologerId(Integer astrologerId) {
        this.astrologerId = astrologerId;
    }

    public String getUnavialabelToDate() {
        return unavialabelToDate;
    }

    public void setUnavialabelToDate(String unavialabelToDate) {
        this.unavialabelToDate = unavialabelToDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
