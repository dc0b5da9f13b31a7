/*
 * Gson model for the paging block of the history response, with four boxed Integer counts under
 * the keys PageSize, PageNumber, Total and Returned. Any absent key leaves its field null, so
 * arithmetic on these values, such as comparing Returned with PageSize, needs null checks before
 * unboxing.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expresspasshistoryapicall.expresspasshistorybeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pagination {
    @SerializedName("PageSize")
    @Expose
    private Integer pageSize;
    @SerializedName("PageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("Total")
    @Expose
    private Integer total;
    @SerializedName("Returned")
    @Expose
    private Integer returned;

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getReturned() {
        return returned;
    }

    public void setReturned(Integer returned) {
        this.returned = returned;
    }

}
