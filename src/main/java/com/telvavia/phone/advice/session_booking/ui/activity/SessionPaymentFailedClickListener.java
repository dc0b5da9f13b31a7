/*
 * Click listener that starts an issue report on SessionPaymentFailedActivity for whichever view it
 * is attached to.
 */
package com.telvavia.phone.advice.session_booking.ui.activity;

import android.view.View;

public final class SessionPaymentFailedClickListener implements View.OnClickListener {

    // Selects which activity callback this instance forwards to.
    public final int kind;

    public final SessionPaymentFailedActivity activity;

    public SessionPaymentFailedClickListener(SessionPaymentFailedActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every kind value, 0 or otherwise, ends in reportIssueForOrder, and the clicked View is
        // not used.
        switch (this.kind) {
            case 0:
                this.activity.reportIssueForOrder();
                return;
            default:
                this.activity.reportIssueForOrder();
                return;
        }
    }
}
