/*
 * Gson bean for the paging details returned with a review page. All four values are nullable
 * Integers copied straight from the JSON.
 */
package com.telvavia.phone.advice.apicall.astrologerreview.astrologerreviewbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pagination {

    @SerializedName("PageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("PageSize")
    @Expose
    private Integer pageSize;
    /**
     * Nothing here relates this value to pageSize or total. Any check for further pages has to
     * compare them in the caller, with null checks first.
     */
    @SerializedName("Returned")
    @Expose
    private Integer returned;
    @SerializedName("Total")
    @Expose
    private Integer total;

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getReturned() {
        return returned;
    }

    public void setReturned(Integer returned) {
        this.returned = returned;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

}
