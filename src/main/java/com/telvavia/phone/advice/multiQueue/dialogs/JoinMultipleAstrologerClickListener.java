/*
 * Sends view clicks to static handlers on JoinMultipleAstrologerDialog, so one listener class can
 * serve two buttons. The integer type is fixed when the listener is built, and each instance keeps
 * a reference to the dialog it serves.
 */
package com.telvavia.phone.advice.multiQueue.dialogs;

import android.view.View;

public final class JoinMultipleAstrologerClickListener implements View.OnClickListener {
    public final int type;
    public final JoinMultipleAstrologerDialog dialog;

    public JoinMultipleAstrologerClickListener(JoinMultipleAstrologerDialog joinMultipleAstrologerDialog, int i) {
        this.type = i;
        this.dialog = joinMultipleAstrologerDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only type 0 opens view-all; every other value, not just 1, goes to the do-not-show
        // handler.
        switch (this.type) {
            case 0:
                JoinMultipleAstrologerDialog.onViewAllClick(this.dialog, view);
                return;
            default:
                JoinMultipleAstrologerDialog.onDoNotShowClick(this.dialog, view);
                return;
        }
    }
}
