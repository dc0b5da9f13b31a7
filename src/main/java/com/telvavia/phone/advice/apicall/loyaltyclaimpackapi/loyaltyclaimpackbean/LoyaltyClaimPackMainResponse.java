/*
 * Gson model for the loyalty claim-pack reply: a list of claim packs under "Data" and a status
 * string; either is null when its key is missing.
 */
package com.telvavia.phone.advice.apicall.loyaltyclaimpackapi.loyaltyclaimpackbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LoyaltyClaimPackMainResponse {

    @SerializedName("Data")
    @Expose
    private List<LoyaltyClaimPackResponseBody> data;
    @SerializedName("Status")
    @Expose
    private String status;

    public List<LoyaltyClaimPackResponseBody> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
