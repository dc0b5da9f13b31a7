/*
 * Defers a scroll to a remedy entry on the place-order screen, through either the express or the
 * regular remedy cart listener.
 */
package com.telvavia.phone.advice.productMall.ui;

public final class RemedyCartRunnable implements Runnable {
    public final int kind;
    public final ProductMallPlaceOrderActivity activity;
    public final int remedyId;

    /**
     * Argument order differs from field order: the second parameter is the remedy id and the third
     * is kind, so new RemedyCartRunnable(a, 5, 0) scrolls through the express listener to 5.
     */
    public RemedyCartRunnable(ProductMallPlaceOrderActivity productMallPlaceOrderActivity, int i, int i2) {
        this.kind = i2;
        this.activity = productMallPlaceOrderActivity;
        this.remedyId = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ExpressRemedyCartListener.scrollToPosition(this.activity, this.remedyId);
                return;
            default:
                RemedyCartListener.scrollToPosition(this.activity, this.remedyId);
                return;
        }
    }
}
