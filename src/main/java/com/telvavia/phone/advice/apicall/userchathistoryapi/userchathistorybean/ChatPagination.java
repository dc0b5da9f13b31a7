/*
 * Holds the paging figures of a chat history page: page number, page size, count returned and
 * total, each filled by Gson.
 */
package com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistorybean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging of a list answer.
 */
public class ChatPagination {
    /**
     * Each of the four counts is a boxed Integer, so any one of them may be null when its key is
     * missing, and arithmetic on it needs a check.
     */
    @SerializedName("PageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("PageSize")
    @Expose
    private Integer pageSize;
    @SerializedName("Returned")
    @Expose
    private Integer returned;
    @SerializedName("Total")
    @Expose
    private Integer total;

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getReturned() {
        return returned;
    }

    public Integer getTotal() {
        return total;
    }
}
