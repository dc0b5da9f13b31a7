/*
 * Routes a view click to one of four static handlers on MultiQueueEPassJoinQueueBottomSheet,
 * according to the index fixed when the listener was built.
 */
package com.telvavia.phone.advice.epass.dialog;

import android.view.View;

public final class MultiQueueEPassJoinQueueClickListener implements View.OnClickListener {
    public final int index;
    public final MultiQueueEPassJoinQueueBottomSheet sheet;

    public MultiQueueEPassJoinQueueClickListener(MultiQueueEPassJoinQueueBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Only 0, 1 and 2 have cases, so 3 or any other index, negative ones included, triggers
        // the join-button handler.
        switch (this.index) {
            case 0:
                MultiQueueEPassJoinQueueBottomSheet.onExpressClick(sheet, view);
                return;
            case 1:
                MultiQueueEPassJoinQueueBottomSheet.onNormalJoinClick(sheet, view);
                return;
            case 2:
                MultiQueueEPassJoinQueueBottomSheet.onChatClick(sheet, view);
                return;
            default:
                MultiQueueEPassJoinQueueBottomSheet.onJoinButtonClick(sheet, view);
                return;
        }
    }
}
