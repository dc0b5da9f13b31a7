/*
 * Gson model of the "data" object in a join-queue consultation response, holding the "response"
 * payload and the "error" and "success" objects.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.dataClasses;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.multiQueue.CommonErrorClass;
import com.telvavia.phone.advice.multiQueue.CommonSuccess;

import java.io.Serializable;

public class DataClass implements Serializable {

    /**
     * Gson leaves any of these three null when its key is absent, so check each getter's result
     * before use.
     */
    @SerializedName("response")
    private DataResponse response;

    @SerializedName("error")
    private CommonErrorClass error;

    @SerializedName("success")
    private CommonSuccess success;

    public CommonErrorClass getError() {
        return error;
    }

    public DataResponse getResponse() {
        return response;
    }

    public CommonSuccess getSuccess() {
        return success;
    }

    public void setError(CommonErrorClass error) {
        this.error = error;
    }

    public void setResponse(DataResponse response) {
        this.response = response;
    }

    public void setSuccess(CommonSuccess success) {
        this.success = success;
    }
}
