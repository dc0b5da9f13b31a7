/*
 * Callback pair through which the order summary request reports either the parsed response or a
 * displayable error message.
 */
package com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2;

import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2MainResponse;

public interface OrderSummaryV2Interface {
    void onOrderSummaryV2Success(OrderSummaryV2MainResponse orderSummaryDataMainModel);
    void onOrderSummaryV2Error(String message);
}
