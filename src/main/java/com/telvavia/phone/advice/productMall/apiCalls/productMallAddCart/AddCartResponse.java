/*
 * Top-level envelope Gson fills from a JSON reply: the nested Data payload, an IsSuccess flag, and
 * the Message and Success strings. Absent keys leave data and the strings null and the flag false.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productMallAddCart;

import com.google.gson.annotations.SerializedName;

public class AddCartResponse {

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
