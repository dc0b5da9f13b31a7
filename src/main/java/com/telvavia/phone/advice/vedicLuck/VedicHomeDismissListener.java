/*
 * Forwards a dialog dismissal to VedicHomeActivity, choosing the handler by an index fixed at
 * construction.
 */
package com.telvavia.phone.advice.vedicLuck;

import android.content.DialogInterface;

public final class VedicHomeDismissListener implements DialogInterface.OnDismissListener {
    public final int index;
    public final VedicHomeActivity activity;

    public VedicHomeDismissListener(VedicHomeActivity vedicHomeActivityActivity, int n) {
        this.index = n;
        this.activity = vedicHomeActivityActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Index 0 resets the subscribe layout and ignores the dialog; any other value hands the
        // dialog to onLoginDialogDismiss.
        switch (this.index) {
            case 0: {
                this.activity.setSubscribeLayoutInitialStaze();
                return;
            }
        }
        this.activity.onLoginDialogDismiss(dialogInterface);
    }
}
