/*
 * Wraps one of three place-order screen actions as a Runnable, chosen by kind and applied to the
 * same held activity when run.
 */
package com.telvavia.phone.advice.productMall.ui;

public final class PlaceOrderRunnable implements Runnable {
    public final int kind;
    public final ProductMallPlaceOrderActivity activity;

    public PlaceOrderRunnable(ProductMallPlaceOrderActivity productMallPlaceOrderActivity, int i) {
        this.kind = i;
        this.activity = productMallPlaceOrderActivity;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 both hide the loader, but through different helper classes; every other
        // value, negatives included, fetches the order summary.
        switch (this.kind) {
            case 0:
                OrderSummaryStateObserver.hideLoader(this.activity);
                return;
            case 1:
                OrderPaymentCallback.hideLoader(this.activity);
                return;
            default:
                OrderPaymentCallback.fetchOrderSummary(this.activity);
                return;
        }
    }
}
