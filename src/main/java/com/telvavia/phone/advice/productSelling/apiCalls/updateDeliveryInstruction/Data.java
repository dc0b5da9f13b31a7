/*
 * Nested Data object of a delivery-instruction update reply; it has the same three keys as the
 * address-save Data, but lives in its own package.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.updateDeliveryInstruction;

import com.google.gson.annotations.SerializedName;

public class Data {


   /**
    * Null when the ErrorMessage key is absent.
    */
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
        @SerializedName("ShippingAddressId")
        private int shippingAddressId;

}
