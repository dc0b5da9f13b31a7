/*
 * Gson envelope for the add-to-cart reply, holding a boolean and a string success field, a message
 * and the nested cart Data.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.addProductCart;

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

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * A reply without the IsSuccess key leaves this false, so it reads the same as a failure.
     */
    public boolean isIsSuccess() {
        return isSuccess;
    }
}
