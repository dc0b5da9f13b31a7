/*
 * Payload nested under RemoveCartResponse's Data key. Gson sets its private fields by reflection
 * and the getters only read them.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productMallRemoveItemCart;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("CartErrorMessage")
    private String cartErrorMessage;
    @SerializedName("ErrorMessage")
    private String errorMessage;
    /**
     * This flag is a primitive boolean and the cart id below is a primitive int, so absent keys
     * yield false and 0, never null, and callers cannot tell a missing value from a real one.
     */
    @SerializedName("IsScreenRefreshRequired")
    private boolean isScreenRefreshRequired;
    @SerializedName("Message")
    private String message;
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
