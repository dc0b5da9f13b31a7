/*
 * Gson model for the order-history payload, pairing the list of order-status lookups with the page
 * of order entries in objResult. Unlike the other models, both of its keys start lowercase.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.productHistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductHistoryResponse {


    @SerializedName("orderStatusLookUps")
    private List<OrderHistoryFilterResponse> orderStatusLookUps;

    @SerializedName("objResult")
    private ObjResult objResult;

    public ObjResult getObjResult() {
        return objResult;
    }

    public List<OrderHistoryFilterResponse> getOrderStatusLookUps() {
        return orderStatusLookUps;
    }
}
