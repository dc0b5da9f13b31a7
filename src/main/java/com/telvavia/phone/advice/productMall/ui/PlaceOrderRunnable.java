package com.telvavia.phone.advice.productMall.ui;

/**
 * Kinds 0 and 1 both hide the loader, but through different observer classes.
 */
public final class PlaceOrderRunnable implements Runnable {
    public final int kind;
    public final ProductMallPlaceOrderActivity activity;

    public PlaceOrderRunnable(ProductMallPlaceOrderActivity productMallPlaceOrderActivity, int i) {
        this.kind = i;
        this.activity = productMallPlaceOrderActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProductMallPlaceOrderActivity$observers$8.hideLoader(this.activity);
                return;
            case 1:
                ProductMallPlaceOrderActivity$observers$7$1$1.hideLoader(this.activity);
                return;
            // Every kind other than 0 and 1 fetches the order summary.
            default:
                ProductMallPlaceOrderActivity$observers$7$1$1.fetchOrderSummary(this.activity);
                return;
        }
    }
}
