/*
 * Forwards a compound button's checked-state change to one of three static handlers on
 * MultiQueueEPassJoinQueueBottomSheet, selected by the index stored at construction.
 */
package com.telvavia.phone.advice.epass.dialog;

import android.widget.CompoundButton;

public final class MultiQueueEPassJoinQueueCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final MultiQueueEPassJoinQueueBottomSheet sheet;

    public MultiQueueEPassJoinQueueCheckListener(MultiQueueEPassJoinQueueBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Indexes 0 and 1 pick the express and normal radio handlers, and any other value, such as
        // 2 or 5, reaches the join-chat handler.
        switch (this.index) {
            case 0:
                MultiQueueEPassJoinQueueBottomSheet.onExpressRadioChanged(sheet, compoundButton, isChecked);
                return;
            case 1:
                MultiQueueEPassJoinQueueBottomSheet.onNormalRadioChanged(sheet, compoundButton, isChecked);
                return;
            default:
                MultiQueueEPassJoinQueueBottomSheet.onJoinChatChanged(sheet, compoundButton, isChecked);
                return;
        }
    }
}
