/*
 * Holds one time zone lookup result: the zone id plus two integer offsets and a status text, all
 * filled by Gson.
 */
package com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the map time zone lookup answer.
 */
public class TimeZoneData {
    /**
     * Unlike the other models here, these keys are lower camelCase, so each annotation must match
     * the reply's spelling exactly.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("timeZoneId")
    @Expose
    private String timeZoneId;
    /**
     * Boxed Integer, null when the lookup reply omits it.
     */
    @SerializedName("rawOffset")
    @Expose
    private Integer rawOffset;
    @SerializedName("dstOffset")
    @Expose
    private Integer dstOffset;

    public String getStatus() {
        return status;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public Integer getRawOffset() {
        return rawOffset;
    }

    public Integer getDstOffset() {
        return dstOffset;
    }
}
