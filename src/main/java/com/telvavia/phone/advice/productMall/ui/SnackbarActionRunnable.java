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
                CouponListActivity.dismissSnackbar(this.snackbar);
                return;
            case 1:
                ProductMallCartActivity.onSnackBarAction(this.snackbar);
                return;
            case 2:
                ProductMallDetailsActivity.dismissSnackBar(this.snackbar);
                return;
            case 3:
                ProductMallPlaceOrderActivity.dismissSnackBar(this.snackbar);
                return;
            case 4:
                WishListActivity.dismissSnackBar(this.snackbar);
                return;
            case 5:
                YogiMallActivity.dismissSnackBar(this.snackbar);
                return;
            case 6:
                YogiMallListActivity.dismissSnackBar(this.snackbar);
                return;
            default:
                YogiMallListSearchActivity.runDismissSnackBar(this.snackbar);
                return;
        }
    }
}
