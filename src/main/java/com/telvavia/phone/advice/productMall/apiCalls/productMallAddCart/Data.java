/*
 * Payload nested under AddCartResponse's Data key. Gson sets its private fields by reflection and
 * the getters only read them; it carries two error strings, a message, a refresh flag and a cart
 * id.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productMallAddCart;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("CartErrorMessage")
    private String cartErrorMessage;
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @SerializedName("IsScreenRefreshRequired")
    private boolean isScreenRefreshRequired;
    @SerializedName("Message")
    private String message;
    /**
     * Primitive int, so a missing ShoppingCartId key reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("ShoppingCartId")
    private int shoppingCartId;

    public String getCartErrorMessage() {
        return cartErrorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isIsScreenRefreshRequired() {
        return isScreenRefreshRequired;
    }

    public String getMessage() {
        return message;
    }

    public int getShoppingCartId() {
        return shoppingCartId;
    }
}
