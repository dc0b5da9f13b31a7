/*
 * Gson model for the Data payload of a review list response: the caller's own review, one page of
 * review items and the paging details. Gson honours @Expose only when it is configured to require
 * it, so the other two fields still load by default.
 */
package com.telvavia.phone.advice.ratingReview.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserReviewData {
    @Expose
    @SerializedName("UserMyReview")
    private UserReviewListItem userMyReview;
    @SerializedName("List")
    private List<UserReviewListItem> list;
    @SerializedName("Pagination")
    private UserReviewPagination pagination;

    public List<UserReviewListItem> getList() {
        return list;
    }

    public UserReviewPagination getPagination() {
        return pagination;
    }

    public UserReviewListItem getUserMyReview() {
        return userMyReview;
    }
}
