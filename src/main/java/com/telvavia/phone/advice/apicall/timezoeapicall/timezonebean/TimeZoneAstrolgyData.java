package com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the astrology time zone response; Data carries the zone of the place and date asked.
 */
public class TimeZoneAstrolgyData {
    @SerializedName("Data")
    @Expose
    private Data data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /** The zone offset of Data, as the screens that read it from the answer itself ask for it. */
    public String getTimezone() {
        return data != null ? data.getTimezone() : null;
    }
}
