/*
 * Gson model of the loyalty FAQ reply: Data holds one nested LoyaltyFaqResponseBody, and Status
 * holds the server's status text.
 */
package com.telvavia.phone.advice.apicall.loyaltyfaqapi.loyoaltyfaqbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyFaqMainResponseBody {

    /**
     * Null when the reply has no Data key.
     */
    @SerializedName("Data")
    @Expose
    private LoyaltyFaqResponseBody data;
    @SerializedName("Status")
    @Expose
    private String status;

    public LoyaltyFaqResponseBody getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
