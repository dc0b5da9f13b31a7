package com.telvavia.phone.advice.vedicLuck.apicall.getvedicluckhighlights.beandatahighlights;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type ApicallInterface names for this endpoint's body: the highlights with the reply's message
 * and status; a key missing from the reply leaves its field null.
 */
public class VedicLuckResponseModel {
    @SerializedName("Data")
    @Expose
    private Vedicluckresponsedata data;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("Status")
    @Expose
    private String status;

    public Vedicluckresponsedata getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
