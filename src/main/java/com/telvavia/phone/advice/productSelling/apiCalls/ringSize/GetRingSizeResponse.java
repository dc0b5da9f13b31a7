/*
 * Wraps a ring-size reply: one Data object plus message and success fields, all set by Gson
 * through the annotated JSON keys.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.ringSize;

import com.google.gson.annotations.SerializedName;

public class GetRingSizeResponse {


    /**
     * Null when the reply has no Data key.
     */
    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    @SerializedName("Message")
    private String message;
    @SerializedName("Success")
    private String success;
    @SerializedName("IsSuccess")
    private boolean isSuccess;

}
