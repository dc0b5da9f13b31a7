/*
 * Envelope Gson builds from the JSON reply, wrapping this package's Data payload with an IsSuccess
 * flag and the Message and Success strings. A missing Data key leaves getData() returning null, so
 * check it before dereferencing.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productMallRemoveItemCart;

import com.google.gson.annotations.SerializedName;

public class RemoveCartResponse {
    @SerializedName("Data")
    private Data data;
    @SerializedName("IsSuccess")
    private boolean isSuccess;
    @SerializedName("Message")
    private String message;
    @SerializedName("Success")
    private String success;

    public Data getData() {
        return data;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }
}
