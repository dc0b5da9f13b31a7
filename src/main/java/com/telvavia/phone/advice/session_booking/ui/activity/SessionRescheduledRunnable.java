/*
 * Runnable that performs one of three deferred steps on SessionRescheduledActivity, chosen by
 * kind: hiding a loader or fetching the recharge order summary.
 */
package com.telvavia.phone.advice.session_booking.ui.activity;

public final class SessionRescheduledRunnable implements Runnable {

    // Selects which activity callback this instance forwards to.
    public final int kind;

    public final SessionRescheduledActivity activity;

    public SessionRescheduledRunnable(SessionRescheduledActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kind 0 hides the loader through the state observer and kind 1 through the Juspay
        // callback. Any other value, such as 2 or -1, fetches the recharge order summary.
        switch (this.kind) {
            case 0:
                SessionRescheduledActivityStateObserver.hideLoader(this.activity);
                return;
            case 1:
                SessionRescheduledJuspayCallback.hideLoaderView(this.activity);
                return;
            default:
                SessionRescheduledJuspayCallback.fetchRechargeOrderSummary(this.activity);
                return;
        }
    }
}
