/*
 * Gson model of a login user-points reply; Data is a list, so one reply can carry several
 * LoginUserPointResponseBody entries.
 */
package com.telvavia.phone.advice.apicall.loyaltyloginuserpoint.loyaltyloginuserbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LoginUserPointMainResponseBody {

    /**
     * Null, not empty, when Data is missing.
     */
    @SerializedName("Data")
    @Expose
    private List<LoginUserPointResponseBody> data;
    @SerializedName("Status")
    @Expose
    private String status;

    public List<LoginUserPointResponseBody> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
