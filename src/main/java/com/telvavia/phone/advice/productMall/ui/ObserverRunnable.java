/*
 * Runs one of two deferred UI actions picked by kind: 0 notifies a ProductRatingReviewActivity of
 * new reviews, and any other value runs the timeout handler of a MallAppliedCouponDialog, so
 * target must be of that type or the cast throws ClassCastException.
 */
package com.telvavia.phone.advice.productMall.ui;

public final class ObserverRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ObserverRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ProductRatingReviewActivity) this.target).notifyNewReviews();
                return;
            default:
                MallAppliedCouponDialog.onTimeout((MallAppliedCouponDialog) this.target);
                return;
        }
    }
}
