/*
 * Envelope Gson fills from the JSON reply, wrapping this package's Data payload with an IsSuccess
 * boolean and the Message and Success strings. getData() returns null if the Data key is missing.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productMallWishList;

import com.google.gson.annotations.SerializedName;

public class WishListResponse {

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
