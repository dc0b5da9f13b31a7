/*
 * Payload under the top-level data key, carrying the session details in response plus separate
 * error and success objects from the shared multiQueue models.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.multiQueue.CommonErrorClass;
import com.telvavia.phone.advice.multiQueue.CommonSuccess;

public class Data {

    @SerializedName("error")
    private CommonErrorClass error;
    @SerializedName("response")
    private Response response;
    @SerializedName("success")
    private CommonSuccess success;

    public CommonErrorClass getError() {
        return error;
    }

    public Response getResponse() {
        return response;
    }

    public CommonSuccess getSuccess() {
        return success;
    }

}
