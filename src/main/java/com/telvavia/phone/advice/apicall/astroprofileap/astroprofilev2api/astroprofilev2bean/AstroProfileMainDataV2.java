package com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.astroprofilev2bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the astrologer profile (v2). Message is typed Object, so any JSON value type parses.
 */
public class AstroProfileMainDataV2 {

    @SerializedName("Data")
    @Expose
    private AstroProfileDataV2 data;
    @SerializedName("Message")
    @Expose
    private Object message;

    public AstroProfileDataV2 getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }
}
