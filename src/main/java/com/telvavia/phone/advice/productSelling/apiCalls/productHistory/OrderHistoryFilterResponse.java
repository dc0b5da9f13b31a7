/*
 * Gson model for one order-status lookup that pairs a numeric id with its display value, plus a
 * selection flag.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.productHistory;

import com.google.gson.annotations.SerializedName;

public class OrderHistoryFilterResponse {

    @SerializedName("OrderStatusValue")
    private
    String orderStatusValue;

    @SerializedName("OrderStatusId")
    private
    int orderStatusId;

    /**
     * selected has no SerializedName, so Gson matches it only to a JSON key literally named
     * selected; otherwise it stays false until setSelected is called.
     */
    boolean selected;

    public int getOrderStatusId() {
        return orderStatusId;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
