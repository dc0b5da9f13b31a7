/*
 * Wraps one page of recharge records. Gson fills pagination from the Pagination key and the record
 * list from the List key, and either stays null when its key is absent.
 */
package com.telvavia.phone.advice.apicall.rechargehistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("Pagination")
    @Expose
    private PaginationRecharge pagination;
    @SerializedName("List")
    @Expose
    private List<ListRecharge> list = null;

    public List<ListRecharge> getList() {
        return list;
    }

    public PaginationRecharge getPagination() {
        return pagination;
    }

    public void setList(List<ListRecharge> list) {
        this.list = list;
    }

    public void setPagination(PaginationRecharge pagination) {
        this.pagination = pagination;
    }
}
