/*
 * Gson model for the Pagination object of a list response, holding PageNumber, PageSize, Returned
 * and Total as boxed integers.
 */
package com.telvavia.phone.advice.apicall.recommendation.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaginationData {
    /**
     * SerializedName ties each field to its capitalised JSON key: renaming the Java field leaves
     * parsing unchanged, but editing the annotation string does not.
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
    /**
     * Total stays null when the server omits it, so any paging arithmetic must check it before
     * unboxing.
     */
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

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setReturned(Integer returned) {
        this.returned = returned;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
