/*
 * Nested Data object of an item-size update reply, read by Gson: it carries the cart id, the
 * product item id, two up-sell ids, a feature value as text, and message and error text.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.updateItemSize;

import com.google.gson.annotations.SerializedName;

public class Data {


    /**
     * Gson matches fields by JSON key, so their order and the interleaving of fields and getters
     * do not matter.
     */
    @SerializedName("AstrologerUpSellId")
    private int astrologerUpSellId;

    public int getAstrologerUpSellId() {
        return astrologerUpSellId;
    }

    public int getAstrologerUpSellProductDetailId() {
        return astrologerUpSellProductDetailId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public String getOtherFeatureValue() {
        return otherFeatureValue;
    }

    public int getProductItemId() {
        return productItemId;
    }

    public int getShoppingCartId() {
        return shoppingCartId;
    }

    @SerializedName("AstrologerUpSellProductDetailId")
    private int astrologerUpSellProductDetailId;
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @SerializedName("Message")
    private String message;
    /**
     * Text, unlike the int ids around it; null if the key is absent.
     */
    @SerializedName("OtherFeatureValue")
    private String otherFeatureValue;
    @SerializedName("ProductItemId")
    private int productItemId;
    @SerializedName("ShoppingCartId")
    private int shoppingCartId;

}
