/*
 * Click listener bound to one UserRechargeOrder, so each order row can report an issue about that
 * order. kind picks between the awaited and failed report handlers on
 * SessionPaymentFailedActivity.
 */
package com.telvavia.phone.advice.session_booking.ui.activity;

import android.view.View;

import com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment.troubleshootpaymentbean.UserRechargeOrder;

public final class SessionPaymentFailedOrderClickListener implements View.OnClickListener {

    // Selects which activity callback this instance forwards to.
    public final int kind;

    public final SessionPaymentFailedActivity activity;

    /**
     * Captured when the listener is built, so a click always reports on this order even if the row
     * is reused later.
     */
    public final UserRechargeOrder order;

    public SessionPaymentFailedOrderClickListener(SessionPaymentFailedActivity activity, UserRechargeOrder userOrder, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.order = userOrder;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls the awaited-order handler and any other value calls the failed-order
        // handler. Both receive the activity, the stored order and the clicked view.
        switch (this.kind) {
            case 0:
                SessionPaymentFailedActivity.onAwaitedReportIssueClick(this.activity, this.order, view);
                return;
            default:
                SessionPaymentFailedActivity.onFailedReportIssueClick(this.activity, this.order, view);
                return;
        }
    }
}
