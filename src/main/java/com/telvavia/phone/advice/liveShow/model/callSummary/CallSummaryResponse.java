/*
 * Wraps the call-summary reply as status, message and a Data block. @Expose on every field keeps
 * all three when Gson is set to skip fields that lack it.
 */
package com.telvavia.phone.advice.liveShow.model.callSummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallSummaryResponse {

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Data")
    private Data data;

    /**
     * Typed Object, so its runtime type follows the JSON value: a string, a number, a map or a
     * list.
     */
    @Expose
    @SerializedName("Message")
    private Object message;


    public Data getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
