/*
 * Pairs one page of ChatHistoryBean records with its ChatPagination, as Gson reads them from the
 * List and Pagination keys.
 */
package com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistorybean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatHistoryData {
    @SerializedName("List")
    @Expose
    private List<ChatHistoryBean> list = null;
    @SerializedName("Pagination")
    @Expose
    private ChatPagination pagination;

    public List<ChatHistoryBean> getList() {
        return list;
    }

    public void setList(List<ChatHistoryBean> list) {
        this.list = list;
    }

    public ChatPagination getPagination() {
        return pagination;
    }

    public void setPagination(ChatPagination pagination) {
        this.pagination = pagination;
    }
}
