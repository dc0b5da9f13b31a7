/*
 * Read-only holder for the nested Data object of a remove-cart-product reply, filled by Gson from
 * the JSON keys named in the annotations.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.removeCartProduct;

import com.google.gson.annotations.SerializedName;

public class Data {


 @SerializedName("ErrorMessage")
        private String errorMessage;

        public String getErrorMessage() {
            return errorMessage;
        }

        @SerializedName("Message")
        private String message;

        public String getMessage() {
            return message;
        }

        public int getShoppingCartId() {
            return shoppingCartId;
        }

        /**
         * Stays 0 when the JSON omits this key.
         */
        @SerializedName("ShoppingCartId")
        private int shoppingCartId;

}
