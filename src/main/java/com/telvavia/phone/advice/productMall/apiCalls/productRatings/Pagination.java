/*
 * Paging block inside ProductReviews, made of four ints Gson fills: PageNumber, PageSize, Returned
 * and Total. Absent keys read as 0, and nothing here checks how the values relate.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productRatings;

import com.google.gson.annotations.SerializedName;

public class Pagination {

    @SerializedName("PageNumber")
    private int pageNumber;
    @SerializedName("PageSize")
    private int pageSize;
    @SerializedName("Returned")
    private int returned;
    @SerializedName("Total")
    private int total;

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getReturned() {
        return returned;
    }

    public int getTotal() {
        return total;
    }
}
