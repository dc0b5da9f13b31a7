/*
 * Envelope Gson fills from the review reply: a Data payload holding the rating summary and a
 * review page, an IsSuccess flag, and the Message and Success strings. Missing keys leave null or
 * false.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productRatings;

import com.google.gson.annotations.SerializedName;

public class ProductReviewResponse {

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
