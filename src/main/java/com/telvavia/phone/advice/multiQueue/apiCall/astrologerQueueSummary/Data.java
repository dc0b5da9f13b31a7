/*
 * Payload of a queue summary reply, filled by Gson: an error object, a list of ResponseItem
 * entries and a success object; getResponse is null when that key is absent.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.multiQueue.CommonSuccess;

import java.util.List;

public class Data {

    @SerializedName("error")
    private MultiQueueError error;

    @SerializedName("response")
    private List<ResponseItem> response;

    @SerializedName("success")
    private CommonSuccess success;

    public MultiQueueError getError() {
        return error;
    }

    public List<ResponseItem> getResponse() {
        return response;
    }

    public CommonSuccess getSuccess() {
        return success;
    }
}
