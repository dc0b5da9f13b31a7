/*
 * Holds one page of mall products: the parsed item list and the Pagination that places this page
 * within the full result.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.ayMallProduct;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ObjResult {
    @SerializedName("List")
    private List<ListItem> list;

    @SerializedName("Pagination")
    private Pagination pagination;

    public List<ListItem> getList() {
        return list;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
