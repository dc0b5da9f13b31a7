/*
 * Top-level Gson model of the upgrade reply, which MqUpgradeEPassApiCall hands to its listener
 * when the HTTP call succeeds with a body.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPass;

import com.google.gson.annotations.SerializedName;

public class UpgradeEPassResponse {
    @SerializedName("data")
    private UpgradeEPassData data;
    /**
     * The JSON carries both a boolean "isSuccess" and a string "success"; a missing boolean stays
     * false and a missing string stays null.
     */
    @SerializedName("isSuccess")
    private boolean isSuccess;
    @SerializedName("message")
    private String message;
    @SerializedName("success")
    private String success;

    public UpgradeEPassData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }
}
