/*
 * Routes a click to one of two static handlers on RechargeOnTheGoBottomSheetDialog, chosen by the
 * action code given at construction, so one listener class serves both buttons.
 */
package com.telvavia.phone.advice.liveShow.bottomSheet;

import android.view.View;

public final class RechargeOnTheGoClickListener implements View.OnClickListener {
    public final int action;
    public final RechargeOnTheGoBottomSheetDialog dialog;

    public RechargeOnTheGoClickListener(RechargeOnTheGoBottomSheetDialog rechargeOnTheGoBottomSheetDialog, int i) {
        this.action = i;
        this.dialog = rechargeOnTheGoBottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RechargeOnTheGoBottomSheetDialog.onDismissClick(this.dialog, view);
                return;
            // Any code other than 0, negative ones included, runs the recharge handler.
            default:
                RechargeOnTheGoBottomSheetDialog.onRechargeClick(this.dialog, view);
                return;
        }
    }
}
