/*
 * Gson model for the loyalty-bonus claim reply: claim details under "Data", plus top-level message
 * and status strings; absent keys leave their fields null.
 */
package com.telvavia.phone.advice.apicall.claimuserfreeloylatybonuapi.apicallbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserLoyaltyClaimMainData {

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
}
