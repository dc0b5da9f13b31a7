/*
 * Dispatches view clicks to one of five VedicHomeActivity handlers, chosen by an index fixed at
 * construction, so one listener class can serve several buttons and dialogs.
 */
package com.telvavia.phone.advice.vedicLuck;

import android.view.View;

public final class VedicHomeClickListener implements View.OnClickListener {
    public final int index;
    public final VedicHomeActivity activity;

    public VedicHomeClickListener(VedicHomeActivity vedicHomeActivityActivity, int n) {
        this.index = n;
        this.activity = vedicHomeActivityActivity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 3 go to the back, retry, congratulations-dialog and expired-dialog
        // handlers; any other value, such as 4 or -1, falls through to onLoginDialogClick.
        switch (this.index) {
            case 0: {
                this.activity.onCreateBackClick(view);
                return;
            }
            case 1: {
                this.activity.onCreateRetryClick(view);
                return;
            }
            case 2: {
                this.activity.onCongratulationsDialogClick(view);
                return;
            }
            case 3: {
                this.activity.onIsExpiredDialogClick(view);
                return;
            }
        }
        this.activity.onLoginDialogClick(view);
    }
}
