/*
 * Payload of an e-pass validation reply, filled by Gson. It holds an error object, a single
 * EPassValidationResponse (not a list as in the queue summary Data) and a success object. Missing
 * keys leave null.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.multiQueue.CommonErrorClass;
import com.telvavia.phone.advice.multiQueue.CommonSuccess;

public class Data {

    @SerializedName("error")
    private CommonErrorClass error;

    @SerializedName("response")
    private EPassValidationResponse response;

    @SerializedName("success")
    private CommonSuccess success;

    public CommonErrorClass getError() {
        return error;
    }

    public EPassValidationResponse getResponse() {
        return response;
    }

    public CommonSuccess getSuccess() {
        return success;
    }
}
