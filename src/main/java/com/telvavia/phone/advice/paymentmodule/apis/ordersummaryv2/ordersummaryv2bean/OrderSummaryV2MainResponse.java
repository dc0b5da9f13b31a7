package com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for this endpoint's reply under the capitalised keys; a key missing from the
 * response leaves its field null.
 */
public class OrderSummaryV2MainResponse {
    @SerializedName("Data")
    @Expose
    private OrderSummaryV2Data data;

    public OrderSummaryV2Data getData() {
        return data;
    }
}
