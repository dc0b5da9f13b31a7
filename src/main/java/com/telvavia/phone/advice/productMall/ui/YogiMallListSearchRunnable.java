/*
 * Mirrors the mall list runnable for the search screen: kind 0 runs the inserted-items
 * notification and every other value refreshes the list, each through a static method on the
 * search activity.
 */
package com.telvavia.phone.advice.productMall.ui;

public final class YogiMallListSearchRunnable implements Runnable {
    public final int kind;
    public final YogiMallListSearchActivity activity;

    public YogiMallListSearchRunnable(YogiMallListSearchActivity yogiMallListSearchActivity, int i) {
        this.kind = i;
        this.activity = yogiMallListSearchActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                YogiMallListSearchActivity.runNotifyItemsInserted(this.activity);
                return;
            default:
                YogiMallListSearchActivity.runRefreshList(this.activity);
                return;
        }
    }
}
