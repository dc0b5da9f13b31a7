/*
 * Gson model of the paging block in a consultation response. Its boxed Integer fields are null
 * when a key is absent, and setters allow the values to be built by hand. It shares its name and
 * JSON keys with the multi-queue Pagination, so the import decides which one is used.
 */
package com.telvavia.phone.advice.apicall.myConsultationApiCall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pagination {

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
