package com.telvavia.phone.advice.ratingReview.apiResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the paging block of a review list response, holding page size, page number, total
 * and returned counts. Each count is 0 when its key is missing from the JSON.
 */
public class UserReviewPagination {

    @SerializedName("PageSize")
    private int pageSize;

    @SerializedName("PageNumber")
    private int pageNumber;

    @SerializedName("Total")
    private int total;

    @SerializedName("Returned")
    private int returned;

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotal() {
        return total;
    }

    public int getReturned() {
        return returned;
    }



}
