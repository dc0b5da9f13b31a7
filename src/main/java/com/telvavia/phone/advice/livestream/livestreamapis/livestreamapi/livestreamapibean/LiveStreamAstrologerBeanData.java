/*
 * Wraps one page of a list response. Gson fills list from the List array with
 * LiveStreamAstrologerBean items and pagination from the Pagination object.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveStreamAstrologerBeanData {

    /**
     * Left null when the List key is absent or null, so callers must null-check before iterating.
     * An empty JSON array gives an empty list.
     */
    @SerializedName("List")
    @Expose
    private List<LiveStreamAstrologerBean> list = null;
    @SerializedName("Pagination")
    @Expose
    private LiveStreamPagination pagination;

    public List<LiveStreamAstrologerBean> getList() {
        return list;
    }

    public void setList(List<LiveStreamAstrologerBean> list) {
        this.list = list;
    }

    public LiveStreamPagination getPagination() {
        return pagination;
    }

    public void setPagination(LiveStreamPagination pagination) {
        this.pagination = pagination;
    }

}
