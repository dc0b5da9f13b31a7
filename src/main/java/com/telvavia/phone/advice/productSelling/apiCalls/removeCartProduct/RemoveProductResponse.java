/*
 * Top-level reply to a remove-cart-product call: Gson maps Message, Success, IsSuccess and a
 * nested Data object, which callers reach through getData().
 */
package com.telvavia.phone.advice.productSelling.apiCalls.removeCartProduct;

import com.google.gson.annotations.SerializedName;

public class RemoveProductResponse {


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
    /**
     * Kept as text, separate from the boolean IsSuccess flag below.
     */
    @SerializedName("Success")
    private String success;
    @SerializedName("IsSuccess")
    private boolean isSuccess;

}
