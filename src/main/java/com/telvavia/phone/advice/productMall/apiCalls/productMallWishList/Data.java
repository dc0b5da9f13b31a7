/*
 * Payload under WishListResponse's Data key: an error string, a Success value kept as a String
 * rather than a boolean, and an int item id that defaults to 0 when absent.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productMallWishList;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @SerializedName("Success")
    private String success;
    @SerializedName("WishlistItemId")
    private int wishlistItemId;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccess() {
        return success;
    }

    public int getWishlistItemId() {
        return wishlistItemId;
    }
}
