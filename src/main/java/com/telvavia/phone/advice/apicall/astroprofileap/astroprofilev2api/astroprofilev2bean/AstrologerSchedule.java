/*
 * Holds one weekly slot for an astrologer as Gson maps it from PascalCase JSON keys, with plain
 * getters and setters and no validation. The day is kept as raw text and the slot's start and end
 * as nested From and To objects, so nothing here checks the day name or that the start comes
 * before the end.
 */
package com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.astroprofilev2bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstrologerSchedule {

    @SerializedName("AstrologerScheduleId")
    @Expose
    private Integer astrologerScheduleId;
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    /**
     * Stored exactly as sent, so any matching against a weekday has to happen in the calling code.
     */
    @SerializedName("Day")
    @Expose
    private String day;
    @SerializedName("From")
    @Expose
    private From from;
    @SerializedName("To")
    @Expose
    private To to;

    public Integer getAstrologerScheduleId() {
        return astrologerScheduleId;
    }

    public void setAstrologerScheduleId(Integer astrologerScheduleId) {
        this.astrologerScheduleId = astrologerScheduleId;
    }

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public From getFrom() {
        return from;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    public To getTo() {
        return to;
    }

    public void setTo(To to) {
        this.to = to;
    }

}
