/*
 * Gson model for the body under the calling-history reply's "Data" key: the list of call entries
 * and the paging details that go with them.
 */
package com.telvavia.phone.advice.apicall.callinghistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of the calling history.
 */
public class Data {

    @SerializedName("List")
    @Expose
    private List<CallingList> list;
    @SerializedName("Pagination")
    @Expose
    private Pagination pagination;

    public List<CallingList> getList() {
        return list;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
