/*
 * Gson model for a paged list response: a Pagination block and a List of RecommendList entries.
 */
package com.telvavia.phone.advice.apicall.recommendation.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendData {

    @SerializedName("Pagination")
    @Expose
    private PaginationData pagination;
    /**
     * Initialised to null, so a response without a List key yields null rather than an empty list;
     * callers must check before iterating.
     */
    @SerializedName("List")
    @Expose
    private List<RecommendList> list = null;

    public List<RecommendList> getList() {
        return list;
    }

    public PaginationData getPagination() {
        return pagination;
    }

    public void setList(List<RecommendList> list) {
        this.list = list;
    }

    public void setPagination(PaginationData pagination) {
        this.pagination = pagination;
    }
}
