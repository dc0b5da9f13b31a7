/*
 * Holds a Snackbar and an action number so the bar can be dismissed from a posted or delayed
 * Runnable. run calls dismiss for every action id, including ids outside 0 to 2, so the number has
 * no effect on the result.
 */
package com.telvavia.phone.advice.productSelling.ui;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarActionRunnable implements Runnable {
    public final int actionId;
    public final Snackbar snackbar;

    public SnackbarActionRunnable(Snackbar snackbar, int actionId) {
        this.actionId = actionId;
        this.snackbar = snackbar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                this.snackbar.dismiss();
                return;
            case 1:
                this.snackbar.dismiss();
                return;
            case 2:
                this.snackbar.dismiss();
                return;
            default:
                this.snackbar.dismiss();
                return;
        }
    }
}
