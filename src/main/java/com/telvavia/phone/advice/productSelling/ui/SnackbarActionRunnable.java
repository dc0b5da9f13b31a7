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
                ProductAddAddressActivity.checkInternetConnection$lambda$25(this.snackbar);
                return;
            case 1:
                ProductDetailsActivity.showSnackbarOnBackPressIfNoInternet$lambda$23(this.snackbar);
                return;
            case 2:
                RemedyDetailsActivity.checkInternetConnection$lambda$27(this.snackbar);
                return;
            default:
                SelectDeliveryAddressActivity.checkInternetConnection$lambda$25(this.snackbar);
                return;
        }
    }
}
