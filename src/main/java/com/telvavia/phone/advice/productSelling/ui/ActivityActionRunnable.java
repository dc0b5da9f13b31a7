package com.telvavia.phone.advice.productSelling.ui;

import com.telvavia.phone.advice.baseclass.BaseActivityMain;

public final class ActivityActionRunnable implements Runnable {
    public final int actionId;
    public final BaseActivityMain activity;

    public ActivityActionRunnable(BaseActivityMain activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                OurProductsActivity$observers$1.invoke$lambda$0((OurProductsActivity) this.activity);
                return;
            case 1:
                OurProductsActivity.showProductList$lambda$19((OurProductsActivity) this.activity);
                return;
            case 2:
                OurProductsActivity.resetAndReloadProducts$lambda$21((OurProductsActivity) this.activity);
                return;
            case 3:
                OurProductsActivity$onCreate$2$afterTextChanged$1.invokeSuspend$lambda$0((OurProductsActivity) this.activity);
                return;
            default:
                MyProductOrdersActivity$observers$1.invoke$lambda$0((MyProductOrdersActivity) this.activity);
                return;
        }
    }
}
