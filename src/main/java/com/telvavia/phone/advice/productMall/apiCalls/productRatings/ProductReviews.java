/*
 * One page of reviews: Gson fills the List key with DetailReviewResponse items and the Pagination
 * key with its paging block. getList() returns null, not an empty list, when List is absent.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productRatings;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.productMall.apiCalls.mallProductDetail.DetailReviewResponse;

import java.util.List;

public class ProductReviews {

    @SerializedName("List")
    private List<DetailReviewResponse> list;
    @SerializedName("Pagination")
    private Pagination pagination;

    public List<DetailReviewResponse> getList() {
        return list;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
