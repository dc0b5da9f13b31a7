/*
 * Gson maps the nested payload of a delivery-address reply into this class. It has only getters,
 * so its fields do not change after parsing.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.deliverAddress;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Message")
    private String message;

    /**
     * An int, so a missing or null key leaves it at 0.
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
