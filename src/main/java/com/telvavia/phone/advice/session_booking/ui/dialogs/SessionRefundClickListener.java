/*
 * Click listener for SessionRefundRequestDialog that picks one of two static dialog handlers by
 * the action code given at construction, so one class can serve more than one view.
 */
package com.telvavia.phone.advice.session_booking.ui.dialogs;

import android.view.View;

public final class SessionRefundClickListener implements View.OnClickListener {
    public final int action;
    public final SessionRefundRequestDialog dialog;

    public SessionRefundClickListener(SessionRefundRequestDialog sessionRefundRequestDialog, int i) {
        this.action = i;
        this.dialog = sessionRefundRequestDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SessionRefundRequestDialog sessionRefundRequestDialog = this.dialog;
        // Only action 0 goes to onRefundClicked; any other value, not just 1, goes to
        // onCloseClicked.
        switch (i) {
            case 0:
                SessionRefundRequestDialog.onRefundClicked(sessionRefundRequestDialog, view);
                return;
            default:
                SessionRefundRequestDialog.onCloseClicked(sessionRefundRequestDialog, view);
                return;
        }
    }
}
