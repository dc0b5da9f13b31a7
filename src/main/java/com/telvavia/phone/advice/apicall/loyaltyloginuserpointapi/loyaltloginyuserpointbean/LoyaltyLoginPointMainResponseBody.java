/*
 * Gson model of the loyalty login-point reply; unlike the list form in the loyaltyloginuserpoint
 * package, Data here is one object.
 */
package com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi.loyaltloginyuserpointbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyLoginPointMainResponseBody {

    /**
     * Null if the key is absent.
     */
    @SerializedName("Data")
    @Expose
    private LoyaltyLoginPointResponseBody data;
    @SerializedName("Status")
    @Expose
    private String status;

    public LoyaltyLoginPointResponseBody getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
