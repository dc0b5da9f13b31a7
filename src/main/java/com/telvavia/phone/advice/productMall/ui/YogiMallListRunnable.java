/*
 * Defers one of two product list updates on the mall list screen, picked by kind: 0 notifies that
 * products were inserted, and any other value resets the list.
 */
package com.telvavia.phone.advice.productMall.ui;

public final class YogiMallListRunnable implements Runnable {
    public final int kind;
    public final YogiMallListActivity activity;

    public YogiMallListRunnable(YogiMallListActivity yogiMallListActivity, int i) {
        this.kind = i;
        this.activity = yogiMallListActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                YogiMallListActivity.notifyProductsInserted(this.activity);
                return;
            default:
                YogiMallListActivity.resetProductList(this.activity);
                return;
        }
    }
}
