/*
 * Holds a redial-call reply that Gson maps from the JSON keys Message, RedialWaitTime and
 * IsAllowedRedial. Fields only have getters, and a missing key leaves null or false.
 */
package com.telvavia.phone.advice.reDial;

import com.google.gson.annotations.SerializedName;

public class RedialCallResponse {

    @SerializedName("Message")
    private String message;

    @SerializedName("RedialWaitTime")
    private String redialWaitTime;

    @SerializedName("IsAllowedRedial")
    private boolean isAllowedRedial;

    public String getMessage() {
        return message;
    }

    public String getRedialWaitTime() {
        return redialWaitTime;
    }

    public boolean isAllowedRedial() {
        return isAllowedRedial;
    }
}
