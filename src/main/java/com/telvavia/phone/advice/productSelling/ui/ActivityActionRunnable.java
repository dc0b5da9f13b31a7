/*
 * Holds one activity and an action number so a screen step can be posted and run later. run picks
 * the step by that number: ids 0 and 1 show the product list and ids 2 and 3 reset and reload the
 * products, all on an OurProductsActivity; any other id tells a MyProductOrdersActivity that
 * orders were inserted.
 */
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
                // The observer's main-thread step: the list, or the empty text.
                ((OurProductsActivity) this.activity).showProductList();
                return;
            case 1:
                ((OurProductsActivity) this.activity).showProductList();
                return;
            case 2:
                ((OurProductsActivity) this.activity).resetAndReloadProducts();
                return;
            case 3:
                // A changed search starts again from the first page.
                ((OurProductsActivity) this.activity).resetAndReloadProducts();
                return;
            // Any id outside 0 to 3 lands here, so the activity passed with such an id must be a
            // MyProductOrdersActivity or the cast throws.
            default:
                MyProductOrdersActivity.notifyOrdersInserted((MyProductOrdersActivity) this.activity);
                return;
        }
    }
}
