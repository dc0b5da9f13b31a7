/*
 * Relays button clicks on ROTGAlertDialog to its static handlers, chosen by clickType.
 */
package com.telvavia.phone.advice.main.ui.dialog;

import android.view.View;

public final class ROTGAlertDialogClickListener implements View.OnClickListener {
    // Selects which button handler this instance forwards to
    public final int clickType;
    public final ROTGAlertDialog dialog;

    public ROTGAlertDialogClickListener(ROTGAlertDialog rotgAlertDialog, int clickType) {
        this.clickType = clickType;
        this.dialog = rotgAlertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 closes the dialog; any nonzero type, not only 1, goes to the pay handler.
        if (this.clickType != 0) {
            ROTGAlertDialog.onPayButtonClick(this.dialog, view);
            return;
        }
        ROTGAlertDialog.onCloseButtonClick(this.dialog, view);
    }
}
