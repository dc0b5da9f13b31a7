/*
 * Gson model of the loyalty points reply, with a list of LoyaltyPointResponseBody entries under
 * Data and a Status string.
 */
package com.telvavia.phone.advice.apicall.loyaltypointsapicall.loyaltypointbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LoyaltyPointMainResponseBody {

    /**
     * A missing Data key leaves this null rather than an empty list.
     */
    @SerializedName("Data")
    @Expose
    private List<LoyaltyPointResponseBody> data;
    @SerializedName("Status")
    @Expose
    private String status;

    public List<LoyaltyPointResponseBody> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
