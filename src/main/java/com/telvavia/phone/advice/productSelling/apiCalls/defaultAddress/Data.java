/*
 * Gson fills this nested reply object from the Message, ShippingAddressId and ErrorMessage keys.
 * It has only getters, so its values come solely from deserialization.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.defaultAddress;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Message")
    private String message;

    /**
     * Left at 0 when the key is absent or null.
     */
    @SerializedName("ShippingAddressId")
    private int shippingAddressId;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    public String getMessage() {
        return message;
    }

    public int getShippingAddressId() {
        return shippingAddressId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
