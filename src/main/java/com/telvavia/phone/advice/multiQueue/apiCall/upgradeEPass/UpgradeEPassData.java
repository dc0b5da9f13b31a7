/*
 * Gson model for the "data" object of an upgrade reply, holding an error part, a success part and
 * a boolean "response" flag that stays false when the key is absent.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPass;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.multiQueue.CommonErrorClass;
import com.telvavia.phone.advice.multiQueue.CommonSuccess;

public class UpgradeEPassData {

    @SerializedName("error")
    private CommonErrorClass error;
    @SerializedName("success")
    private CommonSuccess success;
    @SerializedName("response")
    private boolean response;

    public CommonErrorClass getError() {
        return error;
    }

    public CommonSuccess getSuccess() {
        return success;
    }

    public boolean isResponse() {
        return response;
    }
}
