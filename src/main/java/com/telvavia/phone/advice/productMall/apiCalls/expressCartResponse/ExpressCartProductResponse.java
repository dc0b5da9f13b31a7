/*
 * Envelope of the express cart reply: Gson places the cart totals and products found under Data
 * into an ExpressData, next to the IsSuccess flag and the Success and Message strings.
 */
package com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse;

import com.google.gson.annotations.SerializedName;

public class ExpressCartProductResponse {

    @SerializedName("Data")
    private ExpressData expressData;

    @SerializedName("IsSuccess")
    private boolean isSuccess;

    @SerializedName("Message")
    private String message;

    @SerializedName("Success")
    private String success;

    /**
     * Named getData although the field is expressData, matching the JSON key Data.
     */
    public ExpressData getData() {
        return expressData;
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
}
