/*
 * Dismisses a Snackbar when run as a Runnable, and an integer kind chooses how. Kind 5 goes
 * through YogiMallActivity.dismissSnackBar. Kinds 0 to 4 and 6 call dismiss directly. Every other
 * kind goes through YogiMallListSearchActivity.runDismissSnackBar.
 */
package com.telvavia.phone.advice.productMall.ui;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarActionRunnable implements Runnable {
    public final int kind;
    public final Snackbar snackbar;

    public SnackbarActionRunnable(Snackbar snackbar, int i) {
        this.kind = i;
        this.snackbar = snackbar;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.snackbar.dismiss();
                return;
            case 1:
                this.snackbar.dismiss();
                return;
            case 2:
                this.snackbar.dismiss();
                return;
            case 3:
                this.snackbar.dismiss();
                return;
            case 4:
                this.snackbar.dismiss();
                return;
            case 5:
                YogiMallActivity.dismissSnackBar(this.snackbar);
                return;
            case 6:
                this.snackbar.dismiss();
                return;
            // Every kind outside 0 to 6, negatives included, takes this branch.
            default:
                YogiMallListSearchActivity.runDismissSnackBar(this.snackbar);
                return;
        }
    }
}
