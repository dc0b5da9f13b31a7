/*
 * Gson model pairing a Pagination block with the list of history entries. The list starts as null,
 * not empty, so a response without a List key leaves getList returning null.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expresspasshistoryapicall.expresspasshistorybeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpressQueueRecharge {
    @SerializedName("Pagination")
    @Expose
    private Pagination pagination;
    @SerializedName("List")
    @Expose
    private List<Listpasshis> list = null;

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public List<Listpasshis> getList() {
        return list;
    }

    public void setList(List<Listpasshis> list) {
        this.list = list;
    }

}
