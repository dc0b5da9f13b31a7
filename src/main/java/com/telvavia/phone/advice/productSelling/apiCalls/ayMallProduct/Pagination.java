/*
 * Paging metadata from the listing reply: page number, page size, the count returned and the
 * total, all ints that stay 0 when their key is absent.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.ayMallProduct;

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
