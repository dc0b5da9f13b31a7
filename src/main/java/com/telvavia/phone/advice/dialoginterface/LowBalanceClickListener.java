/*
 * Handles the two buttons of LowBalanceDialog, picked by mode. Mode 0 passes a close event name to
 * the dialog's analytics object and then dismisses. Any other mode first calls the listener's
 * onLowBalance, then passes a recharge event name, then dismisses.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.os.Bundle;
import android.view.View;

import crash.CrashReporter;

public final class LowBalanceClickListener implements View.OnClickListener {
    public final int mode;
    public final LowBalanceDialog dialog;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                int i = LowBalanceDialog.DEFAULT_VALUE;
                LowBalanceDialog lowBalanceDialog = this.dialog;
                lowBalanceDialog.getClass();
                // An exception from the analytics call goes to CrashReporter, so the dismiss below
                // still runs.
                try {
                    Bundle bundle = new Bundle();
                    lowBalanceDialog.analytics.a(bundle, "Low_Balance_Dialog_Close");
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                lowBalanceDialog.dismiss();
                break;
            default:
                LowBalanceDialog lowBalanceDialog2 = this.dialog;
                // The listener is told before the analytics call and before the dialog closes, so
                // it runs even if that call throws.
                lowBalanceDialog2.listener.onLowBalance();
                try {
                    Bundle bundle2 = new Bundle();
                    lowBalanceDialog2.analytics.a(bundle2, "Low_Balance_To_Recharge");
                } catch (Exception e2) {
                    CrashReporter.getInstance().recordException(e2);
                }
                lowBalanceDialog2.dismiss();
                break;
        }
    }

    public LowBalanceClickListener(LowBalanceDialog lowBalanceDialog, int mode) {
        this.mode = mode;
        this.dialog = lowBalanceDialog;
    }
}
