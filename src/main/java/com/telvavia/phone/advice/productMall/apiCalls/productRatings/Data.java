/*
 * Payload under ProductReviewResponse's Data key. It pairs the rating summary
 * (ProductRatingLookUp) with one page of reviews (ProductReviews); either is null when its key is
 * absent.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productRatings;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("ProductRatingLookUp")
    private ProductRatingLookUp productRatingLookUp;
    @SerializedName("ProductReviews")
    private ProductReviews productReviews;

    public ProductRatingLookUp getProductRatingLookUp() {
        return productRatingLookUp;
    }

    public ProductReviews getProductReviews() {
        return productReviews;
    }
}
