/*
 * Holds the payload of an add-to-cart reply: cart and cart-item ids, product quantity and two
 * message strings, filled by Gson from the annotated keys. Unlike the envelope it has setters, so
 * its values can be changed in memory after parsing.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.addProductCart;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("Message")
    private String message;

    /**
     * The annotated key must match the server's key exactly; Gson maps only by that name, so a
     * differing key leaves the field at 0.
     */
    @SerializedName("ProductQuanity")
    private int productQuanity;

    @SerializedName("ShoppingCartId")
    private int shoppingCartId;

    @SerializedName("ShoppingCartItemId")
    private int shoppingCartItemId;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public int getProductQuanity() {
        return productQuanity;
    }

    public int getShoppingCartId() {
        return shoppingCartId;
    }

    public int getShoppingCartItemId() {
        return shoppingCartItemId;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProductQuanity(int productQuanity) {
        this.productQuanity = productQuanity;
    }

    public void setShoppingCartId(int shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public void setShoppingCartItemId(int shoppingCartItemId) {
        this.shoppingCartItemId = shoppingCartItemId;
    }
}
