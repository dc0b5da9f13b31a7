/*
 * Models the data object of the join-free validation reply, with its error, response and success
 * parts. Unlike the consultation Data, its response part is a FreeFiveResponse.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinFreeValidation;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.multiQueue.CommonErrorClass;
import com.telvavia.phone.advice.multiQueue.CommonSuccess;

public class Data {
    @SerializedName("error")
    private CommonErrorClass error;
    /**
     * Typed as FreeFiveResponse, so the validation reply's response object maps onto that class
     * rather than this package's sibling types.
     */
    @SerializedName("response")
    private FreeFiveResponse response;
    @SerializedName("success")
    private CommonSuccess success;

    public CommonErrorClass getError() {
        return error;
    }

    public FreeFiveResponse getResponse() {
        return response;
    }

    public CommonSuccess getSuccess() {
        return success;
    }
}
