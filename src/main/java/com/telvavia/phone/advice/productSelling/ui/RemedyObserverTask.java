/*
 * Runnable whose mode, fixed at construction, selects one action on a RemedyDetailsActivity. Modes
 * 0 to 3 hide the loading view, request error focus, request binding focus, or run
 * postPaymentBlock, and any other value requests the recharge order summary.
 */
package com.telvavia.phone.advice.productSelling.ui;

import com.telvavia.phone.advice.utils.AdviceUtils;

public final class RemedyObserverTask implements Runnable {
    public final int mode;
    public final RemedyDetailsActivity activity;

    public RemedyObserverTask(RemedyDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                RemedyDetailsObserver10.hideLoadingView(activity);
                return;
            case 1:
                RemedyDetailsObserver2.requestErrorFocus(activity);
                return;
            case 2:
                UpdateQuantityObserver.Companion.requestBindingFocus(activity);
                return;
            case 3:
                activity.postPaymentBlock();
                return;
            default:
                // The order id and token header are read from the activity when run executes, not
                // when the task is built.
                activity.getProductBookingViewModel().getUserRechargeOrderSummary(activity.getMOrderId(), AdviceUtils.getTokenHeader(activity));
        }
    }
}
