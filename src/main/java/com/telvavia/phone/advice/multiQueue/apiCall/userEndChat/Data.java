/*
 * Gson model of the "data" object in an end-chat reply. Because "success" is typed Object, Gson
 * fills it with whatever JSON value arrives, for example a map for a JSON object.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.userEndChat;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.multiQueue.CommonErrorClass;

public class Data {

    @SerializedName("error")
    private CommonErrorClass error;
    @SerializedName("success")
    private Object success;
    @SerializedName("response")
    private boolean response;

    public CommonErrorClass getError() {
        return error;
    }

    public Object getSuccess() {
        return success;
    }

    public boolean isResponse() {
        return response;
    }
}
