/*
 * Outer reply to a quantity update; callers read the many amounts through getData() and the call
 * status through the other three getters.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.updateQuantity;

import com.google.gson.annotations.SerializedName;

public class UpdateQuantityResponse {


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

    /**
     * False when the IsSuccess key is absent.
     */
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
