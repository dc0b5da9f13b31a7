/*
 * Wraps the answer that carries both birth details: Data is parsed into PartnerUserbirthData, with
 * Message and Status kept as strings. Any of these keys that the server leaves out reads as null
 * from its getter.
 */
package com.telvavia.phone.advice.apicall.userpartnerdetailforchat.userpartnerdetailforchatbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the user and partner birth details answer.
 */
public class MainDataUserPartnerBirthDetail {
    @SerializedName("Data")
    @Expose
    private PartnerUserbirthData data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public PartnerUserbirthData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
