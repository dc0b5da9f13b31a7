/*
 * Nested Data object of a save-or-update-address reply, giving the shipping address id together
 * with a message and an error message.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.saveUpdateAddress;

import com.google.gson.annotations.SerializedName;

public class Data {


   @SerializedName("ErrorMessage")
        private String errorMessage;

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getMessage() {
            return message;
        }

        public int getShippingAddressId() {
            return shippingAddressId;
        }

        @SerializedName("Message")
        private String message;
        /**
         * Stays 0 when the JSON omits this key.
         */
        @SerializedName("ShippingAddressId")
        private int shippingAddressId;

}
