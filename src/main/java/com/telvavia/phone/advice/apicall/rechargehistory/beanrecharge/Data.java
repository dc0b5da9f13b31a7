/*
 * Holds one page of recharge history as Gson decodes it: the "List" key fills the record list and
 * the "Pagination" key fills the paging details, each left null when its key is absent from the
 * JSON.
 */
package com.telvavia.phone.advice.apicall.rechargehistory.beanrecharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.rechargehistory.PaginationRecharge;

import java.util.List;

public class Data {

    @SerializedName("List")
    @Expose
    private List<ListRecharge> list = null;
    @SerializedName("Pagination")
    @Expose
    private PaginationRecharge pagination;

    public List<ListRecharge> getList() {
        return list;
    }

    public void setList(List<ListRecharge> list) {
        this.list = list;
    }

    public PaginationRecharge getPagination() {
        return pagination;
    }

    public void setPagination(PaginationRecharge pagination) {
        this.pagination = pagination;
    }

}
