/*
 * Payload of the address-detail reply, with error and plain messages and the shipping address
 * parsed as a UserSavedAddressResponse.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.addressDetail;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.productSelling.apiCalls.userSavedAddress.UserSavedAddressResponse;

public class Data{
    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("Message")
    private String message;

    /**
     * An absent or null key leaves this null, so check it before reading the address.
     */
    @SerializedName("UserShippingAddress")
    private UserSavedAddressResponse userShippingAddress;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public UserSavedAddressResponse getUserShippingAddress() {
        return userShippingAddress;
    }
}
