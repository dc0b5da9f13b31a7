/*
 * Gson model of the paging block in a multi-queue response: page number, page size, returned count
 * and total. The int fields stay 0 when a key is absent, and with no setters the values come only
 * from deserialization.
 */
package com.telvavia.phone.advice.apicall.multiQueueLeaveJoin;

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
