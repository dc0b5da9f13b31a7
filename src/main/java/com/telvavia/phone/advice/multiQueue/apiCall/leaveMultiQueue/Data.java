/*
 * Gson model for the nested data object of a leave-queue reply: a response flag plus success and
 * error sections, exposed through getters only.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.multiQueue.CommonErrorClass;
import com.telvavia.phone.advice.multiQueue.CommonSuccess;

public class Data {
    /**
     * Keys absent from the JSON leave response false and both section objects null.
     */
    @SerializedName("response")
    private boolean response;
    @SerializedName("success")
    private CommonSuccess success;

    @SerializedName("error")
    private CommonErrorClass error;


    public boolean isResponse() {
        return response;
    }


    public CommonErrorClass getError() {
        return error;
    }

    public CommonSuccess getSuccess() {
        return success;
    }
}
