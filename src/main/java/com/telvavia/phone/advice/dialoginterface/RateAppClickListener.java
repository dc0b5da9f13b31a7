/*
 * Forwards a click on one of the rate-app dialog's three views to
 * RateAppListener.onUserClickRateApp, passing its type code, and then dismisses the dialog. Code 0
 * sends 0, code 1 sends 1, and any other code sends 2. If the dialog has no listener, the click
 * does nothing and the dialog stays open.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.view.View;

import app.listeners4.RateAppListener;

public final class RateAppClickListener implements View.OnClickListener {
    public final int type;
    public final RateAppDialog owner;

    public RateAppClickListener(RateAppDialog dialog, int i) {
        this.type = i;
        this.owner = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // RateAppDialog wires code 0 to the image view in binding.type, code 1 to binding.settings
        // and code 2 to binding.email.
        switch (this.type) {
            case 0:
                RateAppDialog dialog = this.owner;
                RateAppListener rateAppListener = dialog.listener;
                if (rateAppListener != null) {
                    rateAppListener.onUserClickRateApp(0);
                    // Dismissing only after reporting means the listener sees the choice while the
                    // dialog still exists.
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                RateAppDialog dialog2 = this.owner;
                RateAppListener rateAppListener2 = dialog2.listener;
                if (rateAppListener2 != null) {
                    rateAppListener2.onUserClickRateApp(1);
                    dialog2.dismiss();
                    return;
                }
                return;
            default:
                RateAppDialog dialog3 = this.owner;
                RateAppListener rateAppListener3 = dialog3.listener;
                if (rateAppListener3 != null) {
                    rateAppListener3.onUserClickRateApp(2);
                    dialog3.dismiss();
                    return;
                }
                return;
        }
    }
}
