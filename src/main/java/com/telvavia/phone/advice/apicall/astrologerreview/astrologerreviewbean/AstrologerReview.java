/*
 * Gson bean pairing one page of review entries with the paging details that came with it.
 */
package com.telvavia.phone.advice.apicall.astrologerreview.astrologerreviewbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AstrologerReview {

    /**
     * Stays null, not empty, when the JSON has no "List" key, so callers should null-check before
     * iterating.
     */
    @SerializedName("List")
    @Expose
    private List<AstrologerreviewList> list = null;
    @SerializedName("Pagination")
    @Expose
    private Pagination pagination;

    public List<AstrologerreviewList> getList() {
        return list;
    }

    public void setList(List<AstrologerreviewList> list) {
        this.list = list;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

}
