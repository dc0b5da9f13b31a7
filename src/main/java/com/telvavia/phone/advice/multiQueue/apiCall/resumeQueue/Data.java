/*
 * Gson-mapped data block of the resume queue reply, with error and success parts and a boolean
 * result.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.multiQueue.CommonErrorClass;
import com.telvavia.phone.advice.multiQueue.CommonSuccess;

public class Data {
    @SerializedName("error")
    private CommonErrorClass error;

    /**
     * A missing key leaves false, which is the same value the server sends for a negative result.
     */
    @SerializedName("response")
    private boolean response;

    @SerializedName("success")
    private CommonSuccess success;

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
