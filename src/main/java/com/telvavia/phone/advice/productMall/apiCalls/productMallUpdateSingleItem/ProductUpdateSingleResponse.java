/*
 * Envelope Gson fills from the JSON reply, wrapping this package's per-item Data record beside an
 * IsSuccess flag and the Message and Success strings. Absent keys give null, or false for the
 * flag.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productMallUpdateSingleItem;

import com.google.gson.annotations.SerializedName;

public class ProductUpdateSingleResponse {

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
